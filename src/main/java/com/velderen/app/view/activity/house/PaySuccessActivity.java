/*
 * Shows the payment success screen with the count, the total deduction and the order number taken
 * from the intent. Its two buttons lead back home or on to the subscription details, and the order
 * map is forwarded to the details screen.
 */
package com.velderen.app.view.activity.house;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velderen.R;
import com.velderen.app.biz.UserBiz;
import com.velderen.app.view.activity.main.MainActivity;
import com.velderen.base.view.BaseActivity;
import com.velderen.component.helper.ActivityHelper;

import java.util.HashMap;

public class PaySuccessActivity extends BaseActivity {

    @BindView(R.id.success_number)
    TextView txtNumber;
    @BindView(R.id.success_dikou_price)
    TextView txtDikouPrice;
    @BindView(R.id.success_order_no)
    TextView txtOrderNo;
    @BindView(R.id.to_home)
    TextView btnToHome;
    @BindView(R.id.to_order)
    TextView btnToOrder;
    HashMap hashMap;
    String number;
    float dikouPrice;

    @Override
    protected int layoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        setTitle("支付成功");
        hashMap = (HashMap) getIntent().getSerializableExtra("data");
        // The extras arrive from PayActivity under the same keys it sets; a missing float defaults
        // to 0.
        dikouPrice = getIntent().getFloatExtra("dikouPrice", 0);
        number = getIntent().getStringExtra("number");
        btnToHome.setOnClickListener(this);
        btnToOrder.setOnClickListener(this);
    }

    @Override
    protected void initDatas() {
        txtNumber.setText(number + "张");
        // The total is count times unit deduction, e.g. number "3" and dikouPrice 50.0 give
        // ￥150.0. number must be a decimal integer string or parseInt throws.
        txtDikouPrice.setText("\uffe5" + Integer.parseInt(number) * dikouPrice);
        // With no data extra, the order number view keeps whatever the layout sets.
        if (hashMap != null) {
            txtOrderNo.setText(UserBiz.toString(hashMap.get("orderNo")));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.to_home:
                toActivity(MainActivity.class);
                // Home is started before the activities tracked by the app manager are finished,
                // so the payment screens leave the back stack.
                ActivityHelper.getAppManage().finishAllActivity();
                break;
            case R.id.to_order:
                Intent intent = new Intent(getActivity(), RenchouSuccessActivity.class);
                // Forwards only the order map received from the payment screen.
                intent.putExtra("data", hashMap);
                startActivity(intent);
                break;
        }
    }
}
