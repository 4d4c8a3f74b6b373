/*
 * Shows a fee breakdown for a property from the area and price passed in the launching Intent, and
 * closes itself when the reset button is tapped. initViews reads the extras into fields that
 * initDatas then uses for the sums.
 */
package com.velderen.app.view.activity.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.velderen.R;
import com.velderen.app.biz.HouseBiz;
import com.velderen.base.view.BaseActivity;

public class TaxesDetailActivity extends BaseActivity {

    @BindView(R.id.taxes_price) TextView txtPrice;
    @BindView(R.id.zengzhi_shui) TextView txtZengzhi;
    @BindView(R.id.geren_shui) TextView txtGeren;
    @BindView(R.id.qi_shui) TextView txtQishui;
    @BindView(R.id.trade_shui) TextView txtTrade;
    @BindView(R.id.house_shui) TextView txtHouse;
    @BindView(R.id.diya_shui) TextView txtDiya;
    @BindView(R.id.gongbenfei) TextView txtGongben;
    @BindView(R.id.btn_reset) Button btnReset;
    int area;
    int price;

    @Override
    protected int layoutId() {
        return R.layout.activity_taxes_detail;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        this.setTitle("计算结果");

        area = getIntent().getIntExtra("area",0);
        price = getIntent().getIntExtra("price", 0);
        // The price extra is multiplied by 10000, so an extra of 150 becomes 1,500,000; both
        // extras default to 0 when missing.
        price = price * 10000;

        btnReset.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                TaxesDetailActivity.this.finish();
            }
        });
    }

    @Override
    protected void initDatas() {
        float qishui = (float) (0.03 * price);
        float tradeShui = (float) (2.5 * area);
        float gongbenfei = 80;
        txtQishui.setText(qishui+"元");
        txtTrade.setText(tradeShui+"元");
        txtGongben.setText(gongbenfei+"元");
        // Example: price 1,500,000 and area 90 give 45000.0 + 225.0 + 80.0 = 45305.0 before
        // HouseBiz formats it, while the three parts are shown as raw float text such as
        // "45000.0元".
        float sumTax = qishui + tradeShui + gongbenfei;
        txtPrice.setText(HouseBiz.formatPrice(String.valueOf(sumTax))+"元");

    }
}
