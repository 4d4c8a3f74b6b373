/*
 * Shows house-type rows for a detail screen, with each HashMap giving a name, a price, an area and
 * an image path. onFillData parses price and area as floats and shows the name together with the
 * area. It then passes both numbers to HouseBiz.getSumPrice, shows the result as the row price,
 * and loads the image from path.
 */
package com.velderen.component.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velderen.R;
import com.velderen.app.biz.HouseBiz;
import com.velderen.base.adapter.BasicRecycleViewHolder;
import com.velderen.base.adapter.BasicRecyclerViewAdapter;
import com.velderen.base.adapter.ItemInterface;
import com.velderen.component.fresco.ImageLoader;

import java.util.HashMap;
import java.util.List;

/**
 * 房源详情：户型列表
 * */
public class HuxingAdapter extends BasicRecyclerViewAdapter<HashMap> {

    public HuxingAdapter(Context context, List<HashMap> datas) {
        super(context, datas);
    }

    @Override
    protected ItemInterface<HashMap> getItemView(int viewType) {
        return new ItemInterface<HashMap>() {
            @Override
            public View bindView(LayoutInflater inflater, ViewGroup parent) {
                return inflater.inflate(R.layout.item_home_detail_huxing, parent, false);
            }

            @Override
            public void onFillData(BasicRecycleViewHolder holder, final int position, HashMap hashMap) {
                SimpleDraweeView image = (SimpleDraweeView) holder.getView(R.id.item_huxing_image);
                TextView txtContent = (TextView) holder.getView(R.id.item_huxing_content);
                TextView txtPrice = (TextView) holder.getView(R.id.item_huxing_price);

                // Both values are turned into strings and parsed as floats, so they must be
                // present and numeric, or the bind throws.
                float price = Float.parseFloat(hashMap.get("price").toString());
                float area = Float.parseFloat(hashMap.get("area").toString());
                // The area is a float, so a whole value prints with a decimal: name "A" and area
                // 89 show as "A  89.0m²", with two spaces between them.
                txtContent.setText(hashMap.get("name").toString()+"  "+area+"m²");
                String sumPrce = HouseBiz.getSumPrice(price,area);
                txtPrice.setText("￥"+sumPrce+"/套");
                ImageLoader.with(image,hashMap.get("path").toString()).load();
            }
        };
    }
}
