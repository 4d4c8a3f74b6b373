/*
 * Lists places in map mode with a name, a distance and, depending on the mode code given to the
 * constructor, an address line. onFillData reads name, address and distance from each HashMap. The
 * code decides once for the whole adapter whether the address view is shown.
 */
package com.velderen.component.adapter.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velderen.R;
import com.velderen.app.biz.UserBiz;
import com.velderen.base.adapter.BasicRecycleViewHolder;
import com.velderen.base.adapter.BasicRecyclerViewAdapter;
import com.velderen.base.adapter.ItemInterface;

import java.util.HashMap;
import java.util.List;

/**
 * 地图模式下地址列表
 * */
public class MapListAdapter extends BasicRecyclerViewAdapter<HashMap> {

    /**
     * Mode fixed at construction: 1 shows the address line under each name, and any other value
     * hides it.
     */
    private int code;
    public MapListAdapter(Context context, List<HashMap> datas, int code) {
        super(context, datas);
        this.code = code;
    }

    @Override
    protected ItemInterface<HashMap> getItemView(int viewType) {
        return new ItemInterface<HashMap>() {
            @Override
            public View bindView(LayoutInflater inflater, ViewGroup parent) {
                return inflater.inflate(R.layout.item_map_list, parent, false);
            }

            @Override
            public void onFillData(BasicRecycleViewHolder holder, int position, HashMap hashMap) {
                TextView name = (TextView) holder.getView(R.id.item_map_name);
                TextView address = (TextView) holder.getView(R.id.item_map_address);
                TextView distance = (TextView) holder.getView(R.id.item_map_distance);

                if(code == 1){//名称下显示一行地址
                    address.setVisibility(View.VISIBLE);
                    // An empty address leaves the line visible and empty.
                    String aress = UserBiz.toString(hashMap.get("address"));
                    if(!TextUtils.isEmpty(aress)){
                        // A non-empty address is wrapped in parentheses, so "North Gate" shows as
                        // "(North Gate)".
                        address.setText("("+aress+")");
                    }else{
                        // Clearing the text stops a row that is bound again from keeping an
                        // earlier address.
                        address.setText("");
                    }
                }else{
                    address.setVisibility(View.GONE);
                }

                name.setText(UserBiz.toString(hashMap.get("name")));
                // The distance text is the raw value with "m" appended, so 350 shows as "350m"; no
                // unit conversion is done.
                distance.setText(UserBiz.toString(hashMap.get("distance"))+"m");
            }
        };
    }

}
