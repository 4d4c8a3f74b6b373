/*
 * Lists qualified companies fetched from the server page by page, and opens CompanyActivity for a
 * tapped company. initViews builds the adapter, initDatas calls getListDatas, and each successful
 * response replaces the rows with the "records" array.
 */
package com.velderen.app.view.activity.me;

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
import com.velderen.app.biz.UserBiz;
import com.velderen.base.view.BaseActivity;
import com.velderen.component.adapter.me.CompanyAdapter;
import com.velderen.component.bean.ResponseBean;
import com.velderen.component.code.Code;
import com.velderen.http.HttpCallback;
import com.velderen.http.request.UserRequest;
import com.velderen.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 企业资质列表
 */
public class CompanyListActivity extends BaseActivity {

    @BindView(R.id.refresh_company)
    RecyclerView companyList;
    /**
     * 1-based page number sent to getCompanyList, with Code.PAGE_SIZE rows per page.
     */
    int pageNo = 1;

    CompanyAdapter adapter;
    List<HashMap> list;

    @Override
    protected int layoutId() {
        return R.layout.activity_company_list;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        setTitle("企业资质");

        companyList.setLayoutManager(new LinearLayoutManager(this));
        list = new ArrayList<>();
        adapter = new CompanyAdapter(this, list);
        adapter.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), CompanyActivity.class);
                // Each row is a HashMap, and its "id" value is passed as the "id" extra that
                // CompanyActivity reads to load the details.
                intent.putExtra("id", UserBiz.toString(((HashMap) adapter.getItem(position)).get("id")));
                startActivity(intent);
            }
        });
        companyList.setAdapter(adapter);
    }

    @Override
    protected void initDatas() {
        getListDatas();
    }

    private void getListDatas() {
        new UserRequest().getCompanyList(pageNo, Code.PAGE_SIZE, new HttpCallback(this, true) {
            @Override
            public void successed(ResponseBean bean) {
                // clearAndAddAll replaces the earlier rows instead of appending, so a repeated
                // call shows a single page, not a growing list.
                adapter.clearAndAddAll(JSONArray.parseArray(bean.getData().get("records").toString(), HashMap.class));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(String msg) {
                // On failure the message is shown and the current rows are kept.
                ToastUtils.show(CompanyListActivity.this.getActivity(), msg);
            }
        });
    }
}
