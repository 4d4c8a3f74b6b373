/*
 * Binds search-screen rows from HashMap entries, each showing a building thumbnail, name,
 * reference price and address. getItemView hands back one row definition that inflates
 * item_hot_search and fills it in onFillData. The rank icon shown on the first three rows depends
 * only on the list position, not on the data in the map.
 */
package com.velderen.component.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velderen.R;
import com.velderen.app.biz.UserBiz;
import com.velderen.base.adapter.BasicRecycleViewHolder;
import com.velderen.base.adapter.BasicRecyclerViewAdapter;
import com.velderen.base.adapter.ItemInterface;
import com.velderen.component.fresco.ImageLoader;

import java.util.HashMap;
import java.util.List;

/**
 * 搜索界面
 * */
public class HotSearchAdapter extends BasicRecyclerViewAdapter<HashMap>{

    public HotSearchAdapter(Context context, List<HashMap>datas) {
        super(context, datas);
    }

    @Override
    protected ItemInterface<HashMap> getItemView(int viewType ) {
        return new ItemInterface<HashMap>() {
            @Override
            public View bindView(LayoutInflater inflater, ViewGroup parent) {
                return inflater.inflate(R.layout.item_hot_search, parent, false);
            }

            @Override
            public void onFillData(BasicRecycleViewHolder holder, int position, HashMap hashMap) {
                ImageView iamgeNumber = (ImageView) holder.getView(R.id.hot_number);
                SimpleDraweeView image = (SimpleDraweeView) holder.getView(R.id.hot_image);
                TextView name = (TextView) holder.getView(R.id.hot_name);
                TextView price = (TextView) holder.getView(R.id.hot_price);
                TextView city = (TextView) holder.getView(R.id.hot_city);
                TextView address = (TextView) holder.getView(R.id.hot_address);

                // Rows 0, 1 and 2 get the first-, second- and third-place rank icons. Later rows
                // get none, also when their view shows a top row's icon before.
                switch (position) {
                    case 0:
                        iamgeNumber.setImageResource(R.mipmap.icon_left_king_normal);
                        break;
                    case 1:
                        iamgeNumber.setImageResource(R.mipmap.icon_left_two_normal);
                        break;
                    case 2:
                        iamgeNumber.setImageResource(R.mipmap.icon_left_three_normal);
                        break;
                    default:
                        iamgeNumber.setImageDrawable(null);
                        break;
                }
                //楼盘缩略图
                ImageLoader.with(image, hashMap.get("imagePath").toString()).load();
                name.setText(UserBiz.toString(hashMap.get("buildingName")));
                // The price line appends "元/m²" to referencePrice, so 8000 shows as "8000元/m²".
                price.setText(UserBiz.toString(hashMap.get("referencePrice"))+"元/m²");
                address.setText(UserBiz.toString(hashMap.get("address")));
            }
        };
    }

}
