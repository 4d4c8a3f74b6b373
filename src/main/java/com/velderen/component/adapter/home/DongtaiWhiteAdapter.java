/*
 * Shows rows of a title, a date and an image in a white style. onFillData writes each entry's
 * title and its createTime passed through DateUtil.removeTime, then loads imagePath into the
 * SimpleDraweeView. It reads the same row ids as HomeDongtaiAdapter but inflates
 * item_dongtai_white instead of item_dongtai.
 */
package com.velderen.component.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velderen.R;
import com.velderen.base.adapter.BasicRecycleViewHolder;
import com.velderen.base.adapter.BasicRecyclerViewAdapter;
import com.velderen.base.adapter.ItemInterface;
import com.velderen.component.fresco.ImageLoader;
import com.velderen.utils.DateUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 动态栏位（白色样式）
 * */
public class DongtaiWhiteAdapter extends BasicRecyclerViewAdapter<HashMap>{
    public DongtaiWhiteAdapter(Context context, List<HashMap> datas) {
        super(context, datas);
    }

    @Override
    protected ItemInterface<HashMap> getItemView(int viewType) {
        return new ItemInterface<HashMap>() {
            @Override
            public View bindView(LayoutInflater inflater, ViewGroup parent) {
                return inflater.inflate(R.layout.item_dongtai_white, parent, false);
            }

            @Override
            public void onFillData(BasicRecycleViewHolder holder, int position, HashMap hashMap) {
                TextView title = (TextView) holder.getView(R.id.item_dongtai_title);
                TextView date = (TextView) holder.getView(R.id.item_dongtai_date);
                SimpleDraweeView image = (SimpleDraweeView) holder.getView(R.id.item_dongtai_image);
                // toString is called on each value directly, so title, createTime and imagePath
                // must all be present and non-null, or the bind throws.
                title.setText(hashMap.get("title").toString());
                date.setText(DateUtil.removeTime(hashMap.get("createTime").toString()));
                ImageLoader.with(image,hashMap.get("imagePath").toString()).load();
            }
        };
    }

}
