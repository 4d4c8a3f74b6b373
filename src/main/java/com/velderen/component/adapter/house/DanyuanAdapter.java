/*
 * Lists units by buildingNo in item_house_details_item and uses text color alone to show which one
 * is selected: color_text_33 when selected and color_text_right otherwise. Selection never touches
 * the background, which stays as the layout defines it. Both branches set the color, so a reused
 * row cannot keep the previous row's state.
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

public class DanyuanAdapter extends BasicRecyclerViewAdapter<HashMap> {
    Context context;
    public DanyuanAdapter(Context context, List<HashMap> datas) {
        super(context, datas);
        this.context = context;
    }

    @Override
    protected ItemInterface<HashMap> getItemView(int viewType) {
        return new ItemInterface<HashMap>() {
            @Override
            public View bindView(LayoutInflater inflater, ViewGroup parent) {
                return inflater.inflate(R.layout.item_house_details_item, parent, false);
            }

            @Override
            public void onFillData(BasicRecycleViewHolder holder, int position, HashMap hashMap) {
                TextView text = (TextView) holder.getView(R.id.item_danyuan_text);
                text.setText(hashMap.get("buildingNo").toString());
                // selected must be present in the map, because toString is called on it.
                // parseBoolean then treats only "true", in any letter case, as selected.
                boolean SELECTED = Boolean.parseBoolean(hashMap.get("selected").toString());
                if (SELECTED) {
                    text.setTextColor(ResUtil.getColor(R.color.color_text_33));
                } else {
                    text.setTextColor(ResUtil.getColor(R.color.color_text_right));
                }
            }
        };
    }
}
