/*
 * Lists the room types of one building: a horizontal row of header items filters a vertical list
 * of rooms, and tapping a room opens RoomDetailActivity. initViews sets up both RecyclerViews and
 * reads the buildingId and houseName extras. initDatas builds both adapters and then fetches the
 * headers, and that response triggers the first room fetch for the header HouseBiz reports as
 * selected. Each later header tap reloads the rooms through getListData, which replaces the list
 * rather than appending to it.
 */
package com.velderen.app.view.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.velderen.R;
import com.velderen.app.biz.HouseBiz;
import com.velderen.base.view.BaseActivity;
import com.velderen.component.adapter.home.RoomHeaderAdapter;
import com.velderen.component.adapter.home.RoomListAdapter;
import com.velderen.component.bean.ResponseBean;
import com.velderen.component.code.Code;
import com.velderen.component.widget.decoration.SpacesItemDecoration;
import com.velderen.http.HttpCallback;
import com.velderen.http.request.HomeRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RoomListActivity extends BaseActivity {
    @BindView(R.id.room_header_list)
    RecyclerView listHeader;
    @BindView(R.id.room_list)
    RecyclerView listRoom;

    RoomListAdapter adapterList;
    RoomHeaderAdapter adapterHeadder;
    List<HashMap> headers;
    List<HashMap> lists;
    HomeRequest request;

    String buildingId;
    String houseName;
    /**
     * Both values are passed unchanged to every getRoomTypeList call made from this class.
     */
    private int pageNo = 1;
    private int pageSize = Code.PAGE_SIZE;

    @Override
    protected int layoutId() {
        return R.layout.activity_room_list;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        setTitle("户型列表");

        LinearLayoutManager headerLayoutManager = new LinearLayoutManager(this);
        headerLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        listHeader.setLayoutManager(headerLayoutManager);
        listHeader.addItemDecoration(new SpacesItemDecoration(10));

        listRoom.setLayoutManager(new LinearLayoutManager(getActivity()));

        // getStringExtra returns null when an extra is absent. buildingId goes to both requests,
        // and houseName is only forwarded to RoomDetailActivity.
        buildingId = getIntent().getStringExtra("buildingId");
        houseName = getIntent().getStringExtra("houseName");
    }

    @Override
    protected void initDatas() {
        request = new HomeRequest();

        headers = new ArrayList<>();
        adapterHeadder = new RoomHeaderAdapter(this, headers);
        adapterHeadder.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the adapter's data and the tapped position to HouseBiz.setOnItemSelected,
                // keeps the returned list in headers, then redraws the row.
                headers = HouseBiz.setOnItemSelected(adapterHeadder.getDatas(), position);
                adapterHeadder.notifyDataSetChanged();
                // The name is read from the tapped header item, so the room list is filtered by
                // the header just chosen.
                getListData(pageNo, pageSize, adapterHeadder.getItem(position).get("name").toString());
            }
        });
        listHeader.setAdapter(adapterHeadder);

        lists = new ArrayList<>();
        adapterList = new RoomListAdapter(this, lists);
        adapterList.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), RoomDetailActivity.class);
                // The room's map travels as a Serializable extra; HashMap qualifies.
                intent.putExtra("roomDetail", adapterList.getItem(position));
                intent.putExtra("houseName", houseName);
                startActivity(intent);
            }
        });
        listRoom.setAdapter(adapterList);

        request.getRoomTypeHeader(buildingId, new HttpCallback(this, false) {
            @Override
            public void successed(ResponseBean bean) {
                // Parses the JSON under the records key into one HashMap per header; a missing
                // records key throws on toString.
                List<HashMap> list = JSONArray.parseArray(bean.getData().get("records").toString(), HashMap.class);
                list = HouseBiz.setDefaultSelected(list);
                adapterHeadder.addAll(list);
                adapterHeadder.notifyDataSetChanged();

                // The first room fetch waits for the headers, because its filter name comes from
                // the item HouseBiz.getSelectedData picks out of the adapter's data.
                getListData(pageNo, pageSize, HouseBiz.getSelectedData(adapterHeadder.getDatas()).get("name").toString());
            }

            @Override
            public void failed(String msg) {

            }
        });


    }

    private void getListData(int pageNo, int pageSize, String name) {
        // The header named "全部" is sent as an empty string instead of its label.
        if (name.equals("全部")) {
            name = "";
        }
        request.getRoomTypeList(pageNo, pageSize, buildingId, name, new HttpCallback(this, true) {
            @Override
            public void successed(ResponseBean bean) {
                List<HashMap> list = JSONArray.parseArray(bean.getData().get("records").toString(), HashMap.class);
                // clearAndAddAll swaps out the previous results, so switching headers never mixes
                // rooms from two filters.
                adapterList.clearAndAddAll(list);
                adapterList.notifyDataSetChanged();
            }

            @Override
            public void failed(String msg) {

            }
        });
    }
}
