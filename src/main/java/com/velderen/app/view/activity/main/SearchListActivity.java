/*
 * Shows paged house search results for the text passed in the search extra. The pageNo field
 * tracks the last page whose load is accepted: load-more raises it before requesting. The callback
 * puts it back to the previous page when the answer is empty or fails, and sets it to 1 when a
 * page-1 answer arrives. initDatas loads the first page, and the adapter's data list is what the
 * item click listener reads.
 */
package com.velderen.app.view.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.velderen.R;
import com.velderen.app.view.activity.house.HouseDetailsActivity;
import com.velderen.base.view.BaseActivity;
import com.velderen.component.adapter.house.HouseAdapter;
import com.velderen.component.bean.ResponseBean;
import com.velderen.component.bean.house.HouseBean;
import com.velderen.component.code.Code;
import com.velderen.component.widget.RefreshRelativeLayout;
import com.velderen.http.HttpCallback;
import com.velderen.http.request.HouseRequest;
import com.velderen.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果
 */

public class SearchListActivity extends BaseActivity {

    @BindView(R.id.search_list)
    RefreshRelativeLayout refreshList;

    private String text;
    HouseRequest request;
    HouseAdapter adapter;
    List<HouseBean> data;

    /**
     * Starts at 1, so the first load in initDatas asks for page 1.
     */
    private int pageNo = 1;

    @Override
    protected int layoutId() {
        return R.layout.activity_search_list;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        setTitle("搜索结果");

        text = getIntent().getStringExtra("search");
        request = new HouseRequest();

        refreshList.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        // Pull-to-refresh asks for page 1 again, whose answer replaces the items shown; load-more
        // advances to the next page and appends it.
        refreshList.setOnRefreshListener(new RefreshRelativeLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Asks for page 1 without touching the field, which is reset only when that answer
                // arrives.
                setSearchList(1, text);
            }
        });
        refreshList.setOnLoadListener(new RefreshRelativeLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // Raised before the request. For example, at 3 a load asks for page 4, and an
                // empty or failed answer puts it back to 3.
                pageNo++;
                setSearchList(pageNo, text);
            }
        });

        data = new ArrayList<>();
        adapter = new HouseAdapter(getActivity(), data);
        adapter.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), HouseDetailsActivity.class);
                // The position indexes data, the list the adapter was built on.
                intent.putExtra("buildingId", data.get(position).getId());
                intent.putExtra("houseName", data.get(position).getBuildingName());
                startActivity(intent);
            }
        });
        refreshList.getRecyclerView().setAdapter(adapter);
    }

    @Override
    protected void initDatas() {
        setSearchList(pageNo, text);
    }

    /**
     * The pageNo parameter shadows the field; the callers pass the field's current value, or 1 to
     * refresh.
     */
    private void setSearchList(int pageNo, String text) {
        // Each request asks for Code.PAGE_SIZE results of the given page for the query text.
        request.getSearchList(pageNo, Code.PAGE_SIZE, text, new HttpCallback(getActivity(), true) {
            @Override
            public void successed(ResponseBean bean) {
                // Stops the refresh indicator before any other handling of the answer.
                refreshList.setRefreshing(false);
                // The data's records array is parsed into HouseBean items.
                List<HouseBean> list = JSONArray.parseArray(bean.getData().get("records").toString(), HouseBean.class);
                if (pageNo == 1) {
                    // Page 1, the first load or a refresh, replaces the items shown.
                    SearchListActivity.this.pageNo = 1;
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                }
                // On an empty page only a toast is shown; the next load asks for that page again.
                if (list == null || list.size() == 0) {
                    ToastUtils.show(getActivity(), "没有更多数据了");
                    if (pageNo > 1) {
                        SearchListActivity.this.pageNo = pageNo - 1;
                    }
                } else {
                    adapter.addAll(list);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void failed(String msg) {
                // The spinners stop, the failed page is asked again by the next load.
                refreshList.setRefreshing(false);
                if (pageNo > 1) {
                    SearchListActivity.this.pageNo = pageNo - 1;
                }
                ToastUtils.show(getActivity(), msg);
            }
        });
    }
}
