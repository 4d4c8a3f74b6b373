/*
 * Lets the user mark discount coupons and returns the marked ones to the caller. initDatas loads
 * the list into the adapter. Each tap flips a "selected" flag stored inside that coupon's own map,
 * and refreshSelected then recounts the marks and their price sum through HouseBiz. Confirming
 * collects the marked maps with HouseBiz.getSelected and finishes with RESULT_OK, putting them in
 * the "data" extra that RenchouquanActivity reads.
 */
package com.velderen.app.view.activity.house;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.velderen.R;
import com.velderen.app.biz.HouseBiz;
import com.velderen.app.biz.UserBiz;
import com.velderen.base.view.BaseActivity;
import com.velderen.component.adapter.home.CouponsAdapter;
import com.velderen.component.bean.ResponseBean;
import com.velderen.component.widget.decoration.SpacesItemDecoration;
import com.velderen.http.HttpCallback;
import com.velderen.http.request.UserRequest;
import com.velderen.utils.DateUtil;
import com.velderen.utils.DimensionUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectCouponsActivity extends BaseActivity {

    @BindView(R.id.coupons_list)
    RecyclerView listCoupons;
    @BindView(R.id.coupons_number)
    TextView txtNumber;
    @BindView(R.id.coupons_price)
    TextView txtPrice;
    @BindView(R.id.coupons_confirm)
    Button btnConfirm;

    List<HashMap> list;
    CouponsAdapter adapter;

    @Override
    protected int layoutId() {
        return R.layout.activity_select_coupons;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        setTitle("选择优惠券");

        btnConfirm.setOnClickListener(this);


        listCoupons.setLayoutManager(new LinearLayoutManager(getActivity()));
        listCoupons.addItemDecoration(new SpacesItemDecoration(DimensionUtil.dip2px(getActivity(), 10)));

        list = new ArrayList<>();
        adapter = new CouponsAdapter(getActivity(), list, new CouponsAdapter.OnClickSelected() {
            @Override
            public void onClick(View v, int position) {

                // toSelect is always true, so the writes below are a plain toggle: selected
                // becomes false if it was true, and true otherwise.
                boolean toSelect = true;
                //按 cardType 决定是否可切换选中状态
                int type = Integer.parseInt(UserBiz.toString(((HashMap) adapter.getItem(position)).get("cardType")));

                // Boolean.parseBoolean yields true only for the text "true" in any letter case, so
                // any other value of "selected" counts as not selected.
                boolean isSelected = Boolean.parseBoolean(UserBiz.toString(((HashMap) adapter.getItem(position)).get("selected")));
                // cardType 2 always toggles, and cardType 3 toggles only when DateUtil.computeDate
                // accepts its endTime. Any other type ignores the tap.
                switch (type) {
                    case 2:
                        ((HashMap) adapter.getItem(position)).put("selected", isSelected ? false : toSelect);
                        break;
                    case 3:
                        //仅当 endTime 通过 DateUtil.computeDate 校验时才切换选中状态
                        if (DateUtil.computeDate(UserBiz.toString(((HashMap) adapter.getItem(position)).get("endTime")))) {
                            ((HashMap) adapter.getItem(position)).put("selected", isSelected ? false : toSelect);
                        }
                        break;
                }
                // The flag is changed in place inside the adapter's map, so the whole list is
                // redrawn and the totals are read straight from adapter.getDatas().
                adapter.notifyDataSetChanged();
                refreshSelected(adapter.getDatas());
            }
        });
        listCoupons.setAdapter(adapter);

    }

    @Override
    protected void initDatas() {
        new UserRequest().couponList(new HttpCallback(this, true) {
            @Override
            public void successed(ResponseBean bean) {

                // The parsed records replace the list field and refill the adapter's own data;
                // later reads go through adapter.getDatas().
                list = JSONArray.parseArray(bean.getData().get("records").toString(), HashMap.class);
                adapter.clearAndAddAll(list);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(String msg) {

            }
        });
    }

    /**
     * The count and the price come from HouseBiz over the adapter's maps. The float is shown as
     * is, so a sum of 80 reads "80.0".
     */
    private void refreshSelected(List<HashMap> data) {
        int number = HouseBiz.getSelectedDatas(data);
        float price = HouseBiz.getSelectedDatasSumPrice(data);
        txtNumber.setText(number + "");
        txtPrice.setText(price + "");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.coupons_confirm:
                List<HashMap> selects = HouseBiz.getSelected(adapter.getDatas());
                Intent intent = new Intent();
                intent.putExtra("data", (Serializable) selects);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
