/*
 * Shows a list of houses fetched from the server, with a search icon and a verification notice
 * that is hidden once the user is certified. initViews binds the list to a HouseAdapter over the
 * houses list and wires the clicks. initDatas then requests one page and appends what arrives to
 * the adapter, and onResume rechecks certification each time the screen returns. Item clicks read
 * the tapped row from houses by adapter position, so that list must hold the rows the adapter
 * shows.
 */
package com.velderen.app.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.velderen.R;
import com.velderen.app.view.activity.house.HouseDetailsActivity;
import com.velderen.app.view.activity.main.SearchActivity;
import com.velderen.app.view.activity.me.IdentityActivity;
import com.velderen.base.view.BaseFragment;
import com.velderen.component.adapter.house.HouseAdapter;
import com.velderen.component.bean.ResponseBean;
import com.velderen.component.bean.house.HouseBean;
import com.velderen.component.helper.UserHelper;
import com.velderen.http.HttpCallback;
import com.velderen.http.request.HouseRequest;
import com.velderen.utils.StatusBarUtils;
import com.velderen.utils.ToastUtils;
import com.velderen.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class HouseFragment extends BaseFragment {

    @BindView(R.id.xuanfang_list)
    RecyclerView listHouse;
    @BindView(R.id.xuanfang_renzheng_text)
    TextView txtRenzheng;
    @BindView(R.id.xuanfang_sousuo)
    ImageView imageSousuo;

    /**
     * Neither value changes in this class, so each initDatas call asks for page 1 with 10 rows.
     */
    int pageNo = 1, pageSize = 10;

    List<HouseBean> houses;
    HouseAdapter adapter;

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_house, null);
    }

    @Override
    protected void initViews(View view, @Nullable Bundle savedInstanceState) {
        StatusBarUtils.setWindowStatusBarColor(getActivity(), R.color.themeColor);

        // The fragment itself is the listener; onClick below routes the search icon by its view
        // id.
        imageSousuo.setOnClickListener(this);
        listHouse.setLayoutManager(new LinearLayoutManager(getActivity()));
        String xuanfang = "为确保认筹选房的真实性，需要您进行实名认证";
        // The notice text and a listener go to ViewUtils.setTextViewDraw; a click handled by that
        // listener opens the identity screen.
        ViewUtils.setTextViewDraw(txtRenzheng, xuanfang, 17, xuanfang.length(), R.color.xuanfang_title_text, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toActivity(IdentityActivity.class);
            }
        });
        houses = new ArrayList<>();
        adapter = new HouseAdapter(getActivity(), houses);
        adapter.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getActivity(), HouseDetailsActivity.class);
                // The building id and name of the tapped row travel to the details screen as
                // extras keyed buildingId and houseName.
                intent.putExtra("buildingId", houses.get(i).getId());
                intent.putExtra("houseName", houses.get(i).getBuildingName());
                startActivity(intent);
            }
        });
        listHouse.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume rather than once in initViews, so the notice disappears when the
        // user comes back certified from another screen.
        if (UserHelper.isCertification()) {
            txtRenzheng.setVisibility(View.GONE);
        } else {
            txtRenzheng.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void initDatas() {

        new HouseRequest().getList(pageNo, pageSize, new HttpCallback(getActivity(), true) {
            @Override
            public void successed(ResponseBean bean) {
                // The records entry of the response data is written back to JSON text and parsed
                // as a list of HouseBean, then appended to the adapter rather than replacing its
                // rows.
                adapter.addAll(JSONArray.parseArray(JSON.toJSONString(bean.getData().get("records")), HouseBean.class));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(String msg) {
                // A null or empty message shows no toast, so such a failure passes without any
                // notice.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(getActivity(), msg);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.xuanfang_sousuo:
                toActivity(SearchActivity.class);
                break;
        }
    }
}
