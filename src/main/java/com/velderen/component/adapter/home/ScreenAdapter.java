/*
 * Shows each map as a selectable text option in a screening list, using item_screen_textview. The
 * label comes from UserBiz.toString of itemText. The selected flag switches between a
 * white-on-pressed-shape style and a dark-on-white style. Both branches set the text color and the
 * background, because RecyclerView reuses row views and a row that was once selected would
 * otherwise keep its highlight.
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

public class ScreenAdapter extends BasicRecyclerViewAdapter<HashMap> {
    public ScreenAdapter(Context context, List<HashMap> datas) {
        super(context, datas);
    }

    @Override
    protected ItemInterface<HashMap> getItemView(int viewType) {
        return new ItemInterface<HashMap>() {
            @Override
            public View bindView(LayoutInflater inflater, ViewGroup parent) {
                return inflater.inflate(R.layout.item_screen_textview, parent, false);
            }

            @Override
            public void onFillData(BasicRecycleViewHolder holder, int position, HashMap hashMap) {
                TextView textView = (TextView) holder.getView(R.id.item_screen_textview);
                textView.setText(UserBiz.toString(hashMap.get("itemText")));
                // selected must be present, because toString is called on it. Its text is then
                // read with parseBoolean, so only "true" in any letter case selects the option.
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
