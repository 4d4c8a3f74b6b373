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
 * Screen listing the user's invitations page by page; records from each response are appended to
 * the adapter's list.
 */
public class InvitationActivity extends BaseActivity {
    @BindView(R.id.layout_title_Menu_right) ImageView imageHeadShare ;
    @BindView(R.id.invitation_list) RefreshRelativeLayout listview ;
    MyInvitationAdapter adapter;
    List<HashMap> data;
    /**
     * Page requested next; starts at 1 and only ever grows, since both pull-to-refresh and
     * load-more advance it.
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
                // Refresh advances to the next page, like load-more below, rather than reloading
                // page 1.
                pageNo++;
                getInvitationList(pageNo);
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
                if (list == null || list.size() == 0) {
                    // An empty first page means the user has no invitations and keeps the status
                    // view; an empty later page only means the end was reached.
                    if(pageNo == 1){
                        manager.show("house");
                    }else{
                        ToastUtils.show(getActivity(), Code.NOT_MORE_DATE);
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
                ToastUtils.show(getActivity(), msg);
            }
        });
    }
}
