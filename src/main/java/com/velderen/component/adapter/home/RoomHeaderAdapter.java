/*
 * Renders each map in the list as a single text chip showing its name and count, styled as
 * selected or not. getItemView gives the base adapter the same kind of ItemInterface whatever the
 * view type. bindView inflates item_room_header, and onFillData writes the text and colors into
 * it. Because row views are reused, both branches of the selection check set the text color and
 * the background.
 */
package com.velderen.component.adapter.home;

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

public class RoomHeaderAdapter extends BasicRecyclerViewAdapter<HashMap> {
    public RoomHeaderAdapter(Context context, List<HashMap> datas) {
        super(context, datas);
    }

    @Override
    protected ItemInterface<HashMap> getItemView(int viewType) {
        return new ItemInterface<HashMap>() {

            @Override
            public View bindView(LayoutInflater inflater, ViewGroup parent) {
                return inflater.inflate(R.layout.item_room_header, parent, false);
            }

            @Override
            public void onFillData(BasicRecycleViewHolder holder, int position, HashMap hashMap) {
                TextView textView = (TextView) holder.getView(R.id.room_header_text);
                // Builds "name(count)" from the toString forms of the two values, so name "East"
                // with count 4 shows "East(4)". A missing key throws NullPointerException.
                textView.setText(hashMap.get("name").toString()+"("+hashMap.get("count").toString()+")");
                // parseBoolean is true only for the text "true" in any letter case, so a Boolean
                // true or the string "TRUE" selects the chip and anything else clears it.
                boolean selected = Boolean.parseBoolean(hashMap.get("selected").toString());
                if (selected){
                    textView.setTextColor(ResUtil.getColor(R.color.white));
                    textView.setBackgroundResource(R.drawable.shape_room_radio_pressed);
                }else {
                    textView.setBackgroundResource(R.drawable.shape_room_radio);
                    textView.setTextColor(ResUtil.getColor(R.color.insufficient_text));
                }
            }
        };
    }
}
