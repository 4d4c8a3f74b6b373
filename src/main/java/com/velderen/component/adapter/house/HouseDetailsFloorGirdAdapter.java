/*
 * Fills each cell of a floor's room grid with the room number, a summary line, a price and a
 * framed background that marks selection. It reads the room maps that HouseDetailsFloorAdapter
 * passes in as a row's children. The two mipmap backgrounds are swapped on every bind, so reused
 * cells always show the current selection.
 */
package com.velderen.component.adapter.house;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velderen.R;
import com.velderen.app.biz.UserBiz;
import com.velderen.base.adapter.BasicRecycleViewHolder;
import com.velderen.base.adapter.BasicRecyclerViewAdapter;
import com.velderen.base.adapter.ItemInterface;

import java.util.HashMap;
import java.util.List;

public class HouseDetailsFloorGirdAdapter extends BasicRecyclerViewAdapter<HashMap> {
    public HouseDetailsFloorGirdAdapter(Context context, List<HashMap> datas) {
        super(context, datas);
    }

    @Override
    protected ItemInterface<HashMap> getItemView(int viewType) {
        return new ItemInterface<HashMap>() {
            @Override
            public View bindView(LayoutInflater inflater, ViewGroup parent) {
                return inflater.inflate(R.layout.item_house_details_floor_grid, parent, false);
            }

            @Override
            public void onFillData(BasicRecycleViewHolder holder, int position, HashMap hashMap) {
                LinearLayout bgd = (LinearLayout) holder.getView(R.id.item_floor_bgd);
                TextView number = (TextView) holder.getView(R.id.item_floor_number);
                TextView content = (TextView) holder.getView(R.id.item_floor_content);
                TextView price = (TextView) holder.getView(R.id.item_floor_price);
                // This uses toString directly, so buildingNo must be present here, even though the
                // summary below goes through UserBiz.toString.
                number.setText(hashMap.get("buildingNo").toString());
                // Joins buildingNo, roomType and area with slashes and appends m², giving a line
                // of the form buildingNo/roomType/area followed by m².
                String str = UserBiz.toString(hashMap.get("buildingNo")) + "/" + UserBiz.toString(hashMap.get("roomType")) + "/" + UserBiz.toString(hashMap.get("area")) + "m²";
                content.setText(str);
                // The price is ￥ followed by the UserBiz.toString form of referencePrice, with no
                // unit suffix.
                price.setText("￥" + UserBiz.toString(hashMap.get("referencePrice")));
                // selected must be present. parseBoolean makes only "true", in any letter case,
                // select the cell.
                boolean SELECTED = Boolean.parseBoolean(hashMap.get("selected").toString());
                if (SELECTED) {
                    bgd.setBackgroundResource(R.mipmap.kuangxuan);
                } else {
                    bgd.setBackgroundResource(R.mipmap.kuangxuan_narmal);
                }
            }
        };
    }
}
