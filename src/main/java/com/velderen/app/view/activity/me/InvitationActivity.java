package com.velderen.app.view.activity.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.velderen.R;
import com.velderen.base.view.BaseActivity;
import com.velderen.component.adapter.me.MyInvitationAdapter;
import com.velderen.component.bean.ResponseBean;
import com.velderen.component.code.Code;
import com.velderen.component.widget.RefreshRelativeLayout;
import com.velderen.component.widget.StatusUtils;
import com.velderen.http.HttpCallback;
import com.velderen.http.request.UserRequest;
import com.velderen.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.ayo.view.status.StatusUIManager;

/**
 * Screen listing the user's invitations page by page; records from each later page are appended
 * to the adapter's list, and page 1 replaces it.
 */
public class InvitationActivity extends BaseActivity {
    @BindView(R.id.layout_title_Menu_right) ImageView imageHeadShare ;
    @BindView(R.id.invitation_list) RefreshRelativeLayout listview ;
    MyInvitationAdapter adapter;
    List<HashMap> data;
    /**
     * The last page loaded; starts at 1. Load-more advances it, a page that fails or comes back
     * empty takes it back, and pull-to-refresh sets it to 1 again.
     */
    private int pageNo = 1;
    StatusUIManager manager ;
    @Override
    protected int layoutId() {
        return R.layout.activity_invitation;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        setTitle("我的邀请");
        imageHeadShare.setImageResource(R.mipmap.icon_bar_sharei_normal);

        // Shows the "house" status view before the first response, so the list area is never blank
        // while loading.
        manager = StatusUtils.initStatusUI(listview);
        manager.show("house");

        listview.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        listview.setOnRefreshListener(new RefreshRelativeLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh asks for page 1 again; its answer replaces the rows shown.
                getInvitationList(1);
            }
        });
        listview.setOnLoadListener(new RefreshRelativeLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                pageNo++;
                getInvitationList(pageNo);
            }
        });
    }

    @Override
    protected void initDatas() {
        data = new ArrayList<>();
        adapter = new MyInvitationAdapter(getActivity(), data);
        listview.getRecyclerView().setAdapter(adapter);
        getInvitationList(pageNo);
    }

    /**
     * The parameter shadows the field, so the checks below use the page that was actually
     * requested.
     */
    private void getInvitationList(final int pageNo) {
        new UserRequest().getInvitationList(pageNo, Code.PAGE_SIZE, new HttpCallback(getActivity(), true) {
            @Override
            public void successed(ResponseBean bean) {
                listview.setRefreshing(false);
                // Expects data.records to be a JSON array; a missing records key makes toString()
                // throw here.
                List<HashMap> list = JSONArray.parseArray(bean.getData().get("records").toString(),HashMap.class);
                if (pageNo == 1) {
                    // Page 1, the first load or a refresh, replaces the rows shown.
                    InvitationActivity.this.pageNo = 1;
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                }
                if (list == null || list.size() == 0) {
                    // An empty first page means the user has no invitations and keeps the status
                    // view; an empty later page only means the end was reached, and the next load
                    // asks for it again.
                    if(pageNo == 1){
                        manager.show("house");
                    }else{
                        ToastUtils.show(getActivity(), Code.NOT_MORE_DATE);
                        InvitationActivity.this.pageNo = pageNo - 1;
                    }
                    return;
                }
                // The status overlay is cleared only once real rows arrive, so it stays up through
                // any run of empty replies.
                manager.clearStatus();
                adapter.addAll(list);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(String msg) {
                listview.setRefreshing(false);
                // The failed page is asked again by the next load.
                if (pageNo > 1) {
                    InvitationActivity.this.pageNo = pageNo - 1;
                }
                ToastUtils.show(getActivity(), msg);
            }
        });
    }
}
