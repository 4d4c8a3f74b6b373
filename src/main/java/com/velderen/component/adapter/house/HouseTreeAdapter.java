/*
 * Lists buildings by buildingNo as text cells in item_house_details_loudong, with the unselected
 * background color supplied by the caller. Selected cells get theme-colored text on white, and the
 * others get dark text on that caller's color. Both branches set the text and background color, so
 * a reused cell always reflects its current row.
 */
package com.velderen.component.adapter.house;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velderen.R;
import com.velderen.base.adapter.BasicRecycleViewHolder;
import com.velderen.base.adapter.BasicRecyclerViewAdapter;
import com.velderen.base.adapter.ItemInterface;
import com.velderen.utils.ResUtil;

import java.util.HashMap;
import java.util.List;

public class HouseTreeAdapter extends BasicRecyclerViewAdapter<HashMap> {
    /**
     * A color resource id, passed to ResUtil.getColor the same way as the R.color ids, each time
     * an unselected cell is bound.
     */
    private int colorId;
    public HouseTreeAdapter(Context context, List<HashMap> datas, int colorId) {
        super(context, datas);
        this.colorId = colorId;
    }

    @Override
    protected ItemInterface<HashMap> getItemView(int viewType) {
        return new ItemInterface<HashMap>() {
            @Override
            public View bindView(LayoutInflater inflater, ViewGroup parent) {
                return inflater.inflate(R.layout.item_house_details_loudong, parent, false);
            }

            @Override
            public void onFillData(BasicRecycleViewHolder holder, int position, HashMap hashMap) {
                TextView textView = (TextView) holder.getView(R.id.item_loudong_textview);
                textView.setText(hashMap.get("buildingNo").toString());
                // The cast needs a Boolean object in selected. A missing key throws
                // NullPointerException on unboxing, and a String value throws ClassCastException.
                boolean SELECTED = (Boolean) hashMap.get("selected");
                if (SELECTED) {
                    textView.setTextColor(ResUtil.getColor(R.color.themeColor));
                    textView.setBackgroundColor(ResUtil.getColor(R.color.white));
                } else {
                    textView.setTextColor(ResUtil.getColor(R.color.color_text_33));
                    textView.setBackgroundColor(ResUtil.getColor(colorId));
                }
            }
        };
    }
}
