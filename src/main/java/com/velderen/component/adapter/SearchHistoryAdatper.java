/*
 * Lists search history strings, one per row. getItemView returns a row definition that inflates
 * item_search_history, and onFillData puts the string at that position into its single text view.
 */
package com.velderen.component.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velderen.R;
import com.velderen.base.adapter.BasicRecycleViewHolder;
import com.velderen.base.adapter.BasicRecyclerViewAdapter;
import com.velderen.base.adapter.ItemInterface;

import java.util.List;

/**
 * 搜索界面
 * */
public class SearchHistoryAdatper extends BasicRecyclerViewAdapter<String>{

    public SearchHistoryAdatper(Context context, List<String> datas) {
        super(context, datas);
    }

    @Override
    protected ItemInterface<String> getItemView(int viewType ) {
        return new ItemInterface<String>() {
            @Override
            public View bindView(LayoutInflater inflater, ViewGroup parent) {
                return inflater.inflate(R.layout.item_search_history, parent, false);
            }
            @Override
            public void onFillData(BasicRecycleViewHolder holder, int position, String s) {
                TextView text = (TextView) holder.getView(R.id.item_search_text);
                // The string is shown as stored, with no trimming or formatting; a null entry
                // shows as empty text.
                text.setText(s);
            }
        };
    }

}
