/*
 * Shows a list of company records, each a HashMap, as RecyclerView rows built from the
 * item_company layout. The base adapter asks getItemView for an ItemInterface. Its bindView
 * inflates the row, and onFillData copies the map's logo, name and legalPerson values into the
 * row's image and two text views.
 */
package com.velderen.component.adapter.me;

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

import java.util.HashMap;
import java.util.List;

public class CompanyAdapter extends BasicRecyclerViewAdapter<HashMap> {

    public CompanyAdapter(Context context, List<HashMap> datas) {
        super(context, datas);
    }

    @Override
    protected ItemInterface<HashMap> getItemView(int type) {
        // The type argument is not read, so every view type gets the same row layout and binding.
        return new ItemInterface<HashMap>() {

            @Override
            public View bindView(LayoutInflater inflater, ViewGroup parent) {
                return inflater.inflate(R.layout.item_company, parent, false);
            }

            @Override
            public void onFillData(BasicRecycleViewHolder holder, final int position, HashMap hashMap) {
                SimpleDraweeView image = (SimpleDraweeView) holder.getView(R.id.company_image);
                TextView name = (TextView) holder.getView(R.id.company_name);
                TextView label = (TextView) holder.getView(R.id.company_label);

                // Each map value is turned into text by UserBiz.toString before it reaches the
                // image loader or a text view.
                ImageLoader.with(image, UserBiz.toString(hashMap.get("logo"))).load();
                name.setText(UserBiz.toString(hashMap.get("name")));
                label.setText(UserBiz.toString(hashMap.get("legalPerson")));
            }
        };
    }
}
