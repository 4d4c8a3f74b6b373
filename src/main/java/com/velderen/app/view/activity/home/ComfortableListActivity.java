/*
 * Shows a paged list of buildings from one of two endpoints, picked by the "type" extra: 1 loads
 * the comfortable list, any other value the hot list. initDatas reads the type, sets the title,
 * creates the request and loads page 1; pull-to-refresh reloads page 1 and the load listener asks
 * for the page after pageNo. The pageNo field tracks the last page shown: the load listener
 * advances it before sending, and the callbacks step it back when a later page is empty or fails,
 * or set it to 1 when page 1 arrives. Tapping a row opens HouseDetailsActivity with that
 * building's id and name.
 */
package com.velderen.app.view.activity.home;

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
import com.velderen.http.request.HomeRequest;
import com.velderen.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ComfortableListActivity extends BaseActivity {
    @BindView(R.id.listview)
    RefreshRelativeLayout refreshList;
    /**
     * The click listener reads rows from this list by position; the list is passed to the adapter
     * when the adapter is built.
     */
    List<HouseBean> data;
    HouseAdapter adapter;
    /**
     * Set once in initDatas from the launching Intent; 1 picks the comfortable list, anything else
     * the hot list.
     */
    private int type = 0;
    /**
     * Starts at 1; the request callbacks write it through the outer instance, because the
     * parameter of setRefreshList shadows it.
     */
    private int pageNo = 1;
    /**
     * setRefreshList dereferences this, so it must run only after initDatas has created it.
     */
    HomeRequest request;

    @Override
    protected int layoutId() {
        return R.layout.activity_comfortable;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        refreshList.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshList.setOnRefreshListener(new RefreshRelativeLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh asks for page 1 again; its answer replaces the rows shown.
                setRefreshList(type, 1);
            }
        });
        refreshList.setOnLoadListener(new RefreshRelativeLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // After page 1, the first load asks for page 2; if that page is empty or fails,
                // the callback sets the field back to 1.
                pageNo = pageNo + 1;
                setRefreshList(type, pageNo);
            }
        });
        data = new ArrayList<>();
        adapter = new HouseAdapter(getActivity(), data);
        adapter.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), HouseDetailsActivity.class);
                // position indexes data, so data must stay in step with the rows the adapter
                // shows.
                intent.putExtra("buildingId", data.get(position).getId());
                intent.putExtra("houseName",data.get(position).getBuildingName());
                startActivity(intent);
            }
        });
        refreshList.getRecyclerView().setAdapter(adapter);
    }

    @Override
    protected void initDatas() {
        // A missing extra defaults to 0, which picks the hot list.
        type = getIntent().getIntExtra("type", 0);
        if (type == 1)
            setTitle("舒适大房型");
        else setTitle("楼盘热榜");
        request = new HomeRequest();
        setRefreshList(type, pageNo);
    }

    private void setRefreshList(int type, int pageNo) {
        if (type == 1) {
            // The callbacks compare against the parameter pageNo, the page this request asked for,
            // so a late reply is judged by its own page rather than the field's current value.
            request.getComfortableList(pageNo, Code.PAGE_SIZE, new HttpCallback(getActivity(), true) {
                @Override
                public void successed(ResponseBean bean) {
                    refreshList.setRefreshing(false);
                    refreshList.setLoading(false);
                    // Each reply must carry a records array in its data; fastjson parses it into
                    // HouseBean rows.
                    List<HouseBean> list = JSONArray.parseArray(bean.getData().get("records").toString(), HouseBean.class);
                    if (pageNo == 1) {
                        // Page 1, the first load or a refresh, replaces the rows shown.
                        ComfortableListActivity.this.pageNo = 1;
                        adapter.clear();
                        adapter.notifyDataSetChanged();
                    }
                    // An empty page only shows a toast and is asked again by the next load; the
                    // shown rows are kept.
                    if (list == null || list.size() == 0) {
                        ToastUtils.show(getActivity(), "没有更多数据了");
                        if (pageNo > 1) {
                            ComfortableListActivity.this.pageNo = pageNo - 1;
                        }
                        return;
                    }
                    adapter.addAll(list);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void failed(String msg) {
                    // The spinners stop, the failed page is asked again by the next load.
                    refreshList.setRefreshing(false);
                    if (pageNo > 1) {
                        ComfortableListActivity.this.pageNo = pageNo - 1;
                    }
                    ToastUtils.show(getActivity(), msg);
                }
            });
        } else
            request.getHotList(pageNo, Code.PAGE_SIZE, new HttpCallback(getActivity(), true) {
                @Override
                public void successed(ResponseBean bean) {
                    refreshList.setRefreshing(false);
                    // Parsed and paged the same way as in the comfortable branch above.
                    List<HouseBean> list = JSONArray.parseArray(bean.getData().get("records").toString(), HouseBean.class);
                    if (pageNo == 1) {
                        // Page 1, the first load or a refresh, replaces the rows shown.
                        ComfortableListActivity.this.pageNo = 1;
                        adapter.clear();
                        adapter.notifyDataSetChanged();
                    }
                    if (list == null || list.size() == 0) {
                        ToastUtils.show(getActivity(), "没有更多数据了");
                        if (pageNo > 1) {
                            ComfortableListActivity.this.pageNo = pageNo - 1;
                        }
                        return;
                    }
                    adapter.addAll(list);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void failed(String msg) {
                    // The spinners stop, the failed page is asked again by the next load.
                    refreshList.setRefreshing(false);
                    if (pageNo > 1) {
                        ComfortableListActivity.this.pageNo = pageNo - 1;
                    }
                    ToastUtils.show(getActivity(), msg);
                }
            });
    }
}
