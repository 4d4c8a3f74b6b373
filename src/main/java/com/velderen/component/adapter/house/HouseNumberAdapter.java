/*
 * Lists house numbers by buildingNo. The selected row is marked with theme-colored text and a
 * visible image, and the others get dark text with the image removed. Using GONE rather than
 * INVISIBLE lets unselected rows drop the image's space. Both branches set the color and
 * visibility, so a reused row does not keep the previous row's mark.
 */
package com.velderen.component.adapter.house;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velderen.R;
import com.velderen.base.adapter.BasicRecycleViewHolder;
import com.velderen.base.adapter.BasicRecyclerViewAdapter;
import com.velderen.base.adapter.ItemInterface;
import com.velderen.utils.ResUtil;

import java.util.HashMap;
import java.util.List;

public class HouseNumberAdapter extends BasicRecyclerViewAdapter<HashMap> {
    public HouseNumberAdapter(Context context, List<HashMap> datas) {
        super(context, datas);
    }

    @Override
    protected ItemInterface<HashMap> getItemView(int viewType) {
        return new ItemInterface<HashMap>() {
            @Override
            public View bindView(LayoutInflater inflater, ViewGroup parent) {
                return inflater.inflate(R.layout.item_house_details_number, parent, false);
            }

            @Override
            public void onFillData(BasicRecycleViewHolder holder, int position, HashMap hashMap) {

                TextView textView = (TextView) holder.getView(R.id.item_number_textview);

                textView.setText(hashMap.get("buildingNo").toString());
                ImageView imageView = (ImageView) holder.getView(R.id.item_number_image);
                // selected must hold a Boolean object, not text. A String throws
                // ClassCastException, and a missing key throws NullPointerException when unboxed.
                boolean SELECTED = (Boolean) hashMap.get("selected");
                if (SELECTED) {
                    textView.setTextColor(ResUtil.getColor(R.color.themeColor));
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    textView.setTextColor(ResUtil.getColor(R.color.color_text_33));
                    imageView.setVisibility(View.GONE);
                }


            }
        };
    }
}
