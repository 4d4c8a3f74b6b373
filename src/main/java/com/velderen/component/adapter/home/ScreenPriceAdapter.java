/*
 * Builds a single-choice text list whose row layout is chosen by the caller, so one class serves
 * screening lists with different row shapes. Each row shows UserBiz.toString of itemText and
 * switches between a highlighted and a plain style according to the selected flag. Both styles set
 * the color and the background so that reused rows take the current state.
 */
package com.velderen.component.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velderen.R;
import com.velderen.app.biz.UserBiz;
import com.velderen.base.adapter.BasicRecycleViewHolder;
import com.velderen.base.adapter.BasicRecyclerViewAdapter;
import com.velderen.base.adapter.ItemInterface;
import com.velderen.utils.ResUtil;

import java.util.HashMap;
import java.util.List;

public class ScreenPriceAdapter extends BasicRecyclerViewAdapter<HashMap> {
    /**
     * This layout resource is inflated for every row whatever the view type. It must contain a
     * TextView with id item_screen_textview, which onFillData writes into.
     */
    int layoutid;
    public ScreenPriceAdapter(Context context, List<HashMap> datas, int layoutid) {
        super(context, datas);
        this.layoutid = layoutid;
    }

    @Override
    protected ItemInterface<HashMap> getItemView(int viewType) {
        return new ItemInterface<HashMap>() {
            @Override
            public View bindView(LayoutInflater inflater, ViewGroup parent) {
                return inflater.inflate(layoutid, parent, false);
            }

            @Override
            public void onFillData(BasicRecycleViewHolder holder, int position, HashMap hashMap) {
                TextView textView = (TextView) holder.getView(R.id.item_screen_textview);
                textView.setText(UserBiz.toString(hashMap.get("itemText")));
                // selected is converted with toString and then parseBoolean, so either a Boolean
                // true or the text "true" selects the row. A missing key throws
                // NullPointerException.
                boolean selected = Boolean.parseBoolean(hashMap.get("selected").toString());
                if (selected){
                    textView.setTextColor(ResUtil.getColor(R.color.white));
                    textView.setBackgroundResource(R.drawable.shape_room_radio_pressed);
                }else {
                    textView.setBackgroundResource(R.drawable.shape_white_bgd);
                    textView.setTextColor(ResUtil.getColor(R.color.color_text_33));
                }
            }
        };
    }
}
