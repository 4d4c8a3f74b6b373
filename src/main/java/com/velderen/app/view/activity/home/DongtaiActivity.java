/*
 * Lists a building's news items. initViews reads the buildingId extra and sets up the RecyclerView
 * and its adapter, and initDatas requests the first page for that building and appends the
 * returned records to the adapter. Tapping a row opens DongtaiDetailActivity with that item's map
 * passed as the "dongtai" extra.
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
import com.velderen.base.view.BaseActivity;
import com.velderen.component.adapter.home.DongtaiWhiteAdapter;
import com.velderen.component.bean.ResponseBean;
import com.velderen.component.code.Code;
import com.velderen.http.HttpCallback;
import com.velderen.http.request.HomeRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DongtaiActivity extends BaseActivity {

    @BindView(R.id.dongtai_list)
    RecyclerView listview;
    @Override
    protected int layoutId() {
        return R.layout.activity_dongtai;
    }

    String buildingId;
    DongtaiWhiteAdapter adapter;
    private int pageNo = 1;
    /**
     * The page size comes from Code.PAGE_SIZE, the same constant the other paged lists use.
     */
    private int pageSize = Code.PAGE_SIZE;
    List<HashMap> lists;
    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        setTitle("楼盘动态");
        // This is null when the launching Intent has no buildingId, and it is sent with the
        // request unchanged.
        buildingId = getIntent().getStringExtra("buildingId");
        listview.setLayoutManager(new LinearLayoutManager(getActivity()));
        lists=new ArrayList<>();
        adapter=new DongtaiWhiteAdapter(this,lists);
        adapter.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(getActivity(), DongtaiDetailActivity.class);
                // DongtaiDetailActivity reads this back with getSerializableExtra under the same
                // key and renders its content entry as HTML.
                intent.putExtra("dongtai",adapter.getItem(position));
                startActivity(intent);
            }
        });
        listview.setAdapter(adapter);
    }

    @Override
    protected void initDatas() {
        // Uses the buildingId read in initViews, so initViews must have run before this.
        getDongtaiListData(pageNo,pageSize,buildingId);
    }

    private void getDongtaiListData(int pageNo, int pageSize,String buildingId) {
        HomeRequest request=new HomeRequest();
        request.getDongtaiListById(pageNo, pageSize, buildingId, new HttpCallback(getActivity(), true) {
            @Override
            public void successed(ResponseBean bean) {
                // Each reply must carry a records array in its data; its entries are parsed into
                // maps and added after any rows already shown.
                List<HashMap> list= JSONArray.parseArray(bean.getData().get("records").toString(),HashMap.class);
                adapter.addAll(list);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(String msg) {

            }
        });
    }
}
