/*
 * Shows one page of a company's development projects in a vertical list. initViews reads the
 * company id from the "id" intent extra and gives the adapter an empty list. initDatas then
 * requests that company's projects, page pageNo with Code.PAGE_SIZE entries. On success the
 * adapter's contents are replaced with the parsed "records" array. On failure the server message
 * is shown as a toast.
 */
package com.velderen.app.view.activity.me;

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
import com.velderen.component.adapter.me.CompanyProjectAdapter;
import com.velderen.component.bean.ResponseBean;
import com.velderen.component.code.Code;
import com.velderen.http.HttpCallback;
import com.velderen.http.request.UserRequest;
import com.velderen.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CompanyProjectActivity extends BaseActivity {

  @BindView(R.id.refresh_project)
  RecyclerView projectList;
  CompanyProjectAdapter adapter;
  List<HashMap> list;

  /**
   * Only page 1 is requested; nothing in this class changes pageNo.
   */
  int pageNo = 1;
  String no;

  @Override
  protected int layoutId() {
    return R.layout.activity_company_project;
  }

  @Override
  protected void initViews(@Nullable Bundle savedInstanceState) {
    setTitle("企业开发项目");

    // Null if the intent has no "id" extra; passed unchanged to getCompanyProject.
    no = getIntent().getStringExtra("id");

    projectList.setLayoutManager(new LinearLayoutManager(getActivity()));
    list = new ArrayList<>();
    adapter = new CompanyProjectAdapter(getActivity(), list, 0);
    adapter.setItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

      }
    });
    projectList.setAdapter(adapter);
  }

  @Override
  protected void initDatas() {

    new UserRequest().getCompanyProject(pageNo, Code.PAGE_SIZE, no, new HttpCallback(getActivity(), true) {
      @Override
      public void successed(ResponseBean bean) {
        // Each record is parsed as a raw HashMap; if the response data has no "records" key,
        // toString on null throws before the list is touched.
        adapter.clearAndAddAll(JSONArray.parseArray(bean.getData().get("records").toString(), HashMap.class));
        adapter.notifyDataSetChanged();
      }

      @Override
      public void failed(String msg) {
        ToastUtils.show(getActivity(), msg);
      }
    });

  }
}
