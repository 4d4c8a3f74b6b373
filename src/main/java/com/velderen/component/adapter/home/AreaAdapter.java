/*
 * Shows a list of area names in which selected entries are highlighted. Each HashMap carries a
 * name and a Boolean under selected, and onFillData writes the name and uses that flag to choose
 * the text and background colors. The selection lives in the data list, so a change only shows
 * after the row is bound again.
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

/**
 * 区域列表，选中项高亮显示
 * */
public class AreaAdapter extends BasicRecyclerViewAdapter<HashMap>{

    /**
     * Color resource id, resolved through ResUtil.getColor, used as the background of unselected
     * rows.
     */
    int colorId;
    public AreaAdapter(Context context, List<HashMap> datas, int colorId) {
        super(context, datas);
        this.colorId = colorId;
    }

    @Override
    protected ItemInterface<HashMap> getItemView(int viewType ) {
        return new ItemInterface<HashMap>() {
            @Override
            public View bindView(LayoutInflater inflater, ViewGroup parent) {
                return inflater.inflate(R.layout.item_house_details_loudong, parent, false);
            }

            @Override
            public void onFillData(BasicRecycleViewHolder holder, final int position, HashMap hashMap) {
                TextView textView = (TextView) holder.getView(R.id.item_loudong_textview);
                textView.setText(hashMap.get("name").toString());
                // The value is cast and unboxed, so selected must be a Boolean; a missing key
                // makes this line throw.
                boolean SELECTED = (boolean) hashMap.get("selected");
                if(SELECTED){
                    textView.setTextColor(ResUtil.getColor(R.color.themeColor));
                    textView.setBackgroundColor(ResUtil.getColor(R.color.white));
                }else{
                    textView.setTextColor(ResUtil.getColor(R.color.color_text_33));
                    textView.setBackgroundColor(ResUtil.getColor(colorId));
                }
            }
        };
    }

}
