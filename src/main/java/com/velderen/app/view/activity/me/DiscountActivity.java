/*
 * Lists the user's coupons for one status and shows how many came back. The radio group chooses
 * status 0 (overdue button) or 1 (unused button, also the starting value). initDatas, once at
 * start, and every check change both call data(), which requests couponList for that status. Each
 * response replaces both the adapter contents and the count text. All requests share one adapter,
 * so whichever response arrives last decides what is shown.
 */
package com.velderen.app.view.activity.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.velderen.R;
import com.velderen.base.view.BaseActivity;
import com.velderen.component.adapter.DiscountAdapter;
import com.velderen.component.bean.ResponseBean;
import com.velderen.component.bean.user.DiscountBean;
import com.velderen.component.widget.decoration.SpacesItemDecoration;
import com.velderen.http.HttpCallback;
import com.velderen.http.request.UserRequest;
import com.velderen.utils.DimensionUtil;
import com.velderen.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券
 */

public class DiscountActivity extends BaseActivity {

    @BindView(R.id.discount_number)
    TextView txtNumber;
    @BindView(R.id.discount_use)
    TextView txtUse;
    @BindView(R.id.radio_discount)
    RadioGroup radioGroup;
    @BindView(R.id.discount_list)
    RecyclerView listDiscount;

    private DiscountAdapter adapter;
    private List<DiscountBean> beans;
    /**
     * 1 means unused and 0 overdue, matching the radio buttons in the listener below.
     */
    int statusId = 1;

    @Override
    protected int layoutId() {
        return R.layout.activity_discount;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        // This compiles only because BaseActivity implements View.OnClickListener; this class does
        // not override onClick, so the inherited handler gets the click.
        txtUse.setOnClickListener(this);

        listDiscount.setHasFixedSize(true);
        listDiscount.setNestedScrollingEnabled(false);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Reads the group's checked id rather than checkedId; any other id, including -1
                // after clearCheck, leaves statusId as it was and the previous status is fetched
                // again.
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.radio_discount_overdue:
                        statusId = 0;
                        break;
                    case R.id.radio_discount_unuse:
                        statusId = 1;
                        break;
                }
                // A request is sent on every check change, even if statusId did not change.
                data(statusId);
            }
        });

        listDiscount.setLayoutManager(new LinearLayoutManager(getActivity()));
        listDiscount.addItemDecoration(new SpacesItemDecoration(DimensionUtil.getPxByDp(10)));
        beans = new ArrayList<>();
        adapter = new DiscountAdapter(getActivity(), beans);
        listDiscount.setAdapter(adapter);
    }

    @Override
    protected void initDatas() {
        data(statusId);
    }

    /**
     * The parameter shadows the field; both callers pass the field's current value.
     */
    private void data(int statusId) {
        new UserRequest().couponList(statusId, new HttpCallback(getActivity(), false) {
            @Override
            public void successed(ResponseBean bean) {
                // Records are serialised back to JSON text and reparsed as DiscountBean; the count
                // shown is the size of this returned list, not a server-side total.
                List<DiscountBean> list = JSONArray.parseArray(JSON.toJSONString(bean.getData().get("records")), DiscountBean.class);
                txtNumber.setText(list.size() + "");
                adapter.clearAndAddAll(list);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(String msg) {
                // Empty failure messages are dropped, so no blank toast appears.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(getActivity(), msg);
                }
            }
        });
    }
}
