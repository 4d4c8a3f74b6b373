/*
 * Shows the details of one company whose id arrives in the "id" intent extra. initViews stores the
 * id and sets up the project list. initDatas asks the server for that company's details and fills
 * the header, info fields and project list from the "detail" and "project" parts of the response.
 * onClick opens the full project list or the certificate screen. The stored id is shared by the
 * detail request and the project link.
 */
package com.velderen.app.view.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.velderen.R;
import com.velderen.app.biz.UserBiz;
import com.velderen.base.view.BaseActivity;
import com.velderen.component.adapter.me.CompanyProjectAdapter;
import com.velderen.component.bean.ResponseBean;
import com.velderen.component.widget.XuanfangItemLayout;
import com.velderen.http.HttpCallback;
import com.velderen.http.request.UserRequest;
import com.velderen.utils.DateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CompanyActivity extends BaseActivity {

    @BindView(R.id.company_image)
    SimpleDraweeView image; // 相关机构头像
    @BindView(R.id.company_name)
    TextView txtName; // 相关机构名称
    @BindView(R.id.company_label)
    TextView txtLabel;
    @BindViews({R.id.company_certificate_image, R.id.company_business_image})
    List<SimpleDraweeView> imageCertifications;
    @BindView(R.id.company_certificate_more)
    TextView txtCertificationMore;
    @BindView(R.id.company_project_more)
    TextView txtProjectMore;
    @BindView(R.id.company_project_list)
    RecyclerView listProject;

    @BindViews({R.id.company_person, R.id.company_registered, R.id.company_rank, R.id.company_date})
    List<TextView> txtCompanyInfos;
    @BindViews({R.id.company_number, R.id.company_project, R.id.company_address, R.id.company_behavior})
    List<XuanfangItemLayout> itemLayouts;

    String id;

    CompanyProjectAdapter adapter;
    List<HashMap> list;

    @Override
    protected int layoutId() {
        return R.layout.activity_company;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        setTitle("资质详情");

        // CompanyListActivity puts the tapped row's id here; initDatas and the project link both
        // depend on it.
        id = getIntent().getStringExtra("id");

        // Clicks on "more projects" and "more certificates" go to onClick below.
        txtProjectMore.setOnClickListener(this);
        txtCertificationMore.setOnClickListener(this);

        listProject.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is given this list, and later responses replace its contents through
        // clearAndAddAll.
        list = new ArrayList<>();
        adapter = new CompanyProjectAdapter(getActivity(), list, 0);
        adapter.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        listProject.setAdapter(adapter);
    }

    @Override
    protected void initDatas() {
        new UserRequest().getCompanyDetails(id, new HttpCallback(getActivity(), true) {
            @Override
            public void successed(ResponseBean bean) {
                // The "detail" entry is turned into text and parsed again into a HashMap so its
                // fields can be read by key.
                HashMap detail = JSONObject.parseObject(bean.getData().get("detail").toString(), HashMap.class);
                txtName.setText(UserBiz.toString(detail.get("name")));

                // type must be integer text: 1, 2 and 3 map to the developer, property and sales
                // company labels, and any other value leaves the label as it is.
                switch (Integer.parseInt(UserBiz.toString(detail.get("type")))) {
                    case 1:
                        txtLabel.setText("开发商");
                        break;
                    case 2:
                        txtLabel.setText("物业公司");
                        break;
                    case 3:
                        txtLabel.setText("售楼公司");
                        break;
                }
                // Indexes follow the order of the @BindViews ids: 0 legal person, 1 registered
                // capital, 2 level (for example a level of 3 shows as "3级"), and 3 the
                // establishment date passed through DateUtil.removeTime.
                txtCompanyInfos.get(0).setText(UserBiz.toString(detail.get("legalPerson")));
                txtCompanyInfos.get(1).setText(UserBiz.toString(detail.get("registerMoney")));
                txtCompanyInfos.get(2).setText(UserBiz.toString(detail.get("level")) + "级");
                txtCompanyInfos.get(3).setText(DateUtil.removeTime(detail.get("establishedTime").toString()));
                // itemLayouts indexes also follow their @BindViews order; setText takes the row
                // label first and then its value.
                itemLayouts.get(0).setText("企业人数", UserBiz.toString(detail.get("personNum")));
                itemLayouts.get(1).setText("经营范围", UserBiz.toString(detail.get("businessScope")));
                itemLayouts.get(2).setText("所在地区", UserBiz.toString(detail.get("detailsAddress")));
                itemLayouts.get(3).setText("不良行为", UserBiz.toString(detail.get("badScore")));

                // The "project" array replaces the old project rows, and the list is then redrawn.
                adapter.clearAndAddAll(JSONArray.parseArray(bean.getData().get("project").toString(), HashMap.class));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(String msg) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // The base class handles the click first; the two "more" views are handled here.
        super.onClick(view);

        switch (view.getId()) {
            case R.id.company_project_more:
                // Only the project screen gets the company id; the certificate screen is opened
                // through toActivity with no extras.
                Intent intent = new Intent(getActivity(), CompanyProjectActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                break;
            case R.id.company_certificate_more:
                toActivity(CompanyCertificateActivity.class);
                break;
        }
    }
}
