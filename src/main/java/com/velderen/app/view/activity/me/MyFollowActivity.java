/*
 * Screen listing the current user's follows page by page, with pull-to-refresh and load-more
 * feeding a shared pageNo. Each row's "more" action opens a one-entry delete menu. Choosing it
 * sends the row's id and the user id to HomeRequest.follow, and the row is removed when the
 * reply's isFollow is not true. getFollowList appends later pages and lets page 1 replace the
 * list.
 */
package com.velderen.app.view.activity.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.velderen.R;
import com.velderen.base.view.BaseActivity;
import com.velderen.component.adapter.me.MyfollowAdapter;
import com.velderen.component.bean.ResponseBean;
import com.velderen.component.code.Code;
import com.velderen.component.helper.UserHelper;
import com.velderen.component.widget.BottomMenu;
import com.velderen.component.widget.RefreshRelativeLayout;
import com.velderen.http.HttpCallback;
import com.velderen.http.request.HomeRequest;
import com.velderen.http.request.UserRequest;
import com.velderen.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyFollowActivity extends BaseActivity {
    @BindView(R.id.layout_title_Menu_right) ImageView imageHeadShare ;
    @BindView(R.id.refresh_list) RefreshRelativeLayout refreshList ;
    MyfollowAdapter adapter;
    List<HashMap> data;
    /**
     * The last page loaded; load-more increments it before fetching, a failed or empty page takes
     * it back, and refresh sets it to 1 again.
     */
    private int pageNo = 1;
    /**
     * Created once in initViews and reused for every page. getFollowList relies on initViews
     * having run before initDatas.
     */
    private UserRequest request;

    @Override
    protected int layoutId() {
        return R.layout.activity_my_follow;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        setTitle("我的收藏");
        imageHeadShare.setImageResource(R.mipmap.icon_bar_sharei_normal);
        request = new UserRequest();
        refreshList.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshList.setOnRefreshListener(new RefreshRelativeLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh asks for page 1 again; its answer replaces the rows shown.
                getFollowList(1);
            }
        });
        refreshList.setOnLoadListener(new RefreshRelativeLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // The page number is raised before the fetch. For example, with page 1 shown, a
                // load asks for page 2; if that fails, pageNo goes back to 1.
                pageNo++;
                getFollowList(pageNo);
            }
        });
    }

    @Override
    protected void initDatas() {
        data = new ArrayList<>();
        adapter = new MyfollowAdapter(getActivity(),data);
        // The adapter gets its listeners before it is attached to the list and before the first
        // page is requested.
        adapter.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        adapter.setMoreOnClickListener(new MyfollowAdapter.MoreOnClickListener() {
            @Override
            public void onClick(View v, final int position) {
                // The menu has a single entry, so any pick leads to the delete request; pos is not
                // read.
                BottomMenu.show( getActivity(), new String[]{"删除"}, new AdapterView.OnItemClickListener(){
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                        // The position is the one captured when "more" was tapped; the item is
                        // read from the adapter only once the menu entry is picked.
                        HashMap map = (HashMap) adapter.getItem(position);
                        new HomeRequest().follow(map.get("id").toString(), UserHelper.getUserId(), new HttpCallback(getActivity(), true) {
                            @Override
                            public void successed(ResponseBean bean) {
                                // parseBoolean returns true only for "true" in any letter case.
                                // Any other text counts as unfollowed, and the row is removed.
                                boolean isFollow = Boolean.parseBoolean(bean.getData().get("isFollow").toString());
                                if(isFollow == false){
                                    // The row is removed only after the reply arrives, so a failed
                                    // request leaves the list unchanged.
                                    adapter.remove(adapter.getItem(position));
                                    adapter.notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void failed(String msg) {
                                ToastUtils.show(getActivity(), msg);
                            }
                        });
                    }
                });
            }
        });
        refreshList.getRecyclerView().setAdapter(adapter);
        getFollowList(pageNo);
    }

    /**
     * Appends one page of follows for the current user, or replaces the rows with page 1; an empty
     * reply toasts on every page, including the first.
     */
    private void getFollowList(int pageNo){
        // The pageNo parameter shadows the field, so the callbacks below compare the page that was
        // actually requested, not whatever the field holds by the time the reply arrives.
        request.getFollowList(pageNo, Code.PAGE_SIZE, UserHelper.getUserId(), new HttpCallback(getActivity(), true) {
            @Override
            public void successed(ResponseBean bean) {
                // The refresh spinner is stopped on every reply, before any early return.
                refreshList.setRefreshing(false);
                // The "records" array of the reply's data is parsed into one HashMap per row.
                List<HashMap> list = JSONArray.parseArray(bean.getData().get("records").toString(),HashMap.class);
                if (pageNo == 1) {
                    // Page 1, the first load or a refresh, replaces the rows shown.
                    MyFollowActivity.this.pageNo = 1;
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                }
                if(list == null || list.size() == 0){
                    ToastUtils.show(getActivity(), "没有更多数据了");
                    // The next load asks for this page again.
                    if (pageNo > 1) {
                        MyFollowActivity.this.pageNo = pageNo - 1;
                    }
                    return;
                }
                // New rows go after the existing ones; on page 1 the list was just cleared, so
                // they fill it.
                adapter.addAll(list);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(String msg) {
                // The failure path also stops the spinner, so a refresh never stays stuck.
                refreshList.setRefreshing(false);
                // The failed page is asked again by the next load.
                if (pageNo > 1) {
                    MyFollowActivity.this.pageNo = pageNo - 1;
                }
                ToastUtils.show(getActivity(), msg);
            }
        });
    }
}
