/*
 * Shows the payment failure screen, whose single button sends the user to the subscription list.
 */
package com.velderen.app.view.activity.house;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.velderen.R;
import com.velderen.app.view.activity.me.RenchouListActivity;
import com.velderen.base.view.BaseActivity;

public class PayFailActivity extends BaseActivity {

    @BindView(R.id.repayment)
    Button btnRepayment;

    @Override
    protected int layoutId() {
        return R.layout.activity_pay_fail;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        setTitle("支付失败");
        btnRepayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转我的认筹
                toActivity(RenchouListActivity.class);
            }
        });
    }

    /**
     * Left empty because the screen reads no intent extras and loads nothing.
     */
    @Override
    protected void initDatas() {

    }
}
