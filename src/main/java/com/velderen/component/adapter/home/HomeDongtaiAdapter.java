/*
 * Fills the home screen's rows from HashMap entries. Each row gets its title, its createTime
 * passed through DateUtil.removeTime, and an image loaded from imagePath by ImageLoader.
 * getItemView returns one row definition that inflates item_dongtai for every view type.
 */
package com.velderen.component.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velderen.R;
import com.velderen.app.biz.UserBiz;
import com.velderen.base.adapter.BasicRecycleViewHolder;
import com.velderen.base.adapter.BasicRecyclerViewAdapter;
import com.velderen.base.adapter.ItemInterface;
import com.velderen.component.fresco.ImageLoader;
import com.velderen.utils.DateUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 首页动态适配器
 * */
public class HomeDongtaiAdapter extends BasicRecyclerViewAdapter<HashMap>{
    public HomeDongtaiAdapter(Context context, List<HashMap> datas) {
        super(context, datas);
    }

    @Override
    protected ItemInterface<HashMap> getItemView(int viewType) {
        return new ItemInterface<HashMap>() {
            @Override
            public View bindView(LayoutInflater inflater, ViewGroup parent) {
                return inflater.inflate(R.layout.item_dongtai, parent, false);
            }

            @Override
            public void onFillData(BasicRecycleViewHolder holder, int position, HashMap hashMap) {
                TextView title = (TextView) holder.getView(R.id.item_dongtai_title);
                TextView date = (TextView) holder.getView(R.id.item_dongtai_date);
                SimpleDraweeView image = (SimpleDraweeView) holder.getView(R.id.item_dongtai_image);

                // All three values go through UserBiz.toString rather than a direct toString call,
                // which is what DongtaiWhiteAdapter uses on the same keys.
                title.setText(UserBiz.toString(hashMap.get("title")));
                date.setText(DateUtil.removeTime(UserBiz.toString(hashMap.get("createTime"))));
                ImageLoader.with(image,  UserBiz.toString(hashMap.get("imagePath"))).load();

            }
        };
    }

}
