/*
 * Shows one row per floor, each with a title and a nested three-column grid of that floor's rooms.
 * Binding a row creates a fresh GridLayoutManager and a fresh HouseDetailsFloorGirdAdapter over
 * the row's children list. It stores that child adapter in a field shared by all rows, so
 * getChildDatas and getChildAdapter refer to the grid bound most recently. A click in any grid is
 * passed up as the outer row position plus the cell index.
 */
package com.velderen.component.adapter.house;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.velderen.R;
import com.velderen.base.adapter.BasicRecycleViewHolder;
import com.velderen.base.adapter.BasicRecyclerViewAdapter;
import com.velderen.base.adapter.ItemInterface;
import com.velderen.component.widget.decoration.GridSpacingItemDecoration;

import java.util.HashMap;
import java.util.List;

public class HouseDetailsFloorAdapter extends BasicRecyclerViewAdapter<HashMap> {
    /**
     * Used to build the inner layout managers and child adapters on each bind.
     */
    Context context;

    public HouseDetailsFloorAdapter(Context context, List<HashMap> datas) {
        super(context, datas);
        this.context = context;
    }

    @Override
    protected ItemInterface<HashMap> getItemView(int viewType) {
        return new ItemInterface<HashMap>() {
            @Override
            public View bindView(LayoutInflater inflater, ViewGroup parent) {
                return inflater.inflate(R.layout.item_house_details_floor, parent, false);
            }

            @Override
            public void onFillData(BasicRecycleViewHolder holder, int position, HashMap hashMap) {
                TextView text = (TextView) holder.getView(R.id.item_floor_text);
                RecyclerView grid = (RecyclerView) holder.getView(R.id.item_floor_grid);

                // buildingNo becomes the row's title; a missing key throws NullPointerException.
                text.setText(hashMap.get("buildingNo").toString());


                RecyclerView.LayoutManager manager = new GridLayoutManager(context, 3);
                // the tag keeps the decoration from being added again when the view is reused
                if (grid.getTag(grid.getId()) == null || !grid.getTag(grid.getId()).equals("addedDecoration")) {

                    grid.addItemDecoration(new GridSpacingItemDecoration(3, 10, false));

                    grid.setTag(grid.getId(), "addedDecoration");

                }
                // Auto measuring lets the inner grid size itself to its content inside the
                // scrolling outer list. It is set before the manager is attached to the grid.
                manager.setAutoMeasureEnabled(true);

                grid.setLayoutManager(manager);

                // children must be a List of maps. It becomes the data of this row's grid.
                List<HashMap> floors = (List<HashMap>) hashMap.get("children");
                adapter = new HouseDetailsFloorGirdAdapter(context, floors);
                grid.setAdapter(adapter);

                // The listener captures the position of this bind, so clicking cell 2 in the row
                // bound at position 1 calls childItemListener(1, 2). itemClickListener must be set
                // before any cell is clicked, since it is called without a null check.
                adapter.setItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                        itemClickListener.childItemListener(position, index);
                    }
                });
            }
        };
    }

    private OnChildItemClickListener itemClickListener;

    public interface OnChildItemClickListener {
        void childItemListener(int position, int index);
    }

    public void setOnChildItemClickListener(OnChildItemClickListener onChildItemClickListener) {
        this.itemClickListener = onChildItemClickListener;
    }


    /**
     * Replaced on every row bind, so it holds only the child adapter of the last row bound. It is
     * null until the first row is bound, and getChildDatas would throw NullPointerException before
     * then.
     */
    HouseDetailsFloorGirdAdapter adapter;

    public List<HashMap> getChildDatas() {
        return adapter.getDatas();
    }

    public HouseDetailsFloorGirdAdapter getChildAdapter() {
        return adapter;
    }
}
