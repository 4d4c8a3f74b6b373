/*
 * Lets the user choose a coupon count and optional discount coupons, and shows the resulting
 * amounts. The count lives only in the txtNumber text: add and reduce parse it, step it within
 * Code.MIN_COUPON to Code.MAX_COUPON, and pass it to refresh, which recomputes the total and the
 * deduction. The unit prices come from the coupon info request. The discount sum comes back from
 * SelectCouponsActivity through onActivityResult. The next button forwards the house map, the
 * chosen discounts, both unit prices and the count to SubmitOrderActivity.
 */
package com.velderen.app.view.activity.house;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velderen.R;
import com.velderen.app.biz.HouseBiz;
import com.velderen.app.biz.UserBiz;
import com.velderen.base.view.BaseActivity;
import com.velderen.component.bean.ResponseBean;
import com.velderen.component.code.Code;
import com.velderen.http.HttpCallback;
import com.velderen.http.request.HouseRequest;
import com.velderen.utils.ToastUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class RenchouquanActivity extends BaseActivity {

    @BindView(R.id.renchou_text)
    TextView txtDikou;
    @BindView(R.id.renchou_guize)
    TextView txtGuize;
    @BindView(R.id.quan_number)
    TextView txtNumber;
    @BindView(R.id.renchou_price)
    TextView txtPrice;
    @BindView(R.id.renchou_dikou_price)
    TextView txtDikouPrice;
    @BindView(R.id.yhq_price)
    TextView txtYhqPrice;
    @BindView(R.id.quan_add)
    ImageView imageAdd;
    @BindView(R.id.quan_reduce)
    ImageView imageReduce;
    @BindView(R.id.renchou_next)
    Button btnNext;

    HashMap houseMap;
    /**
     * Unit amounts taken from rechargeAmount and donationAmount in the coupon info response. Both
     * stay 0 until that request succeeds, so the first figures shown are 0.0.
     */
    float COUPON_PRICE = 0;
    float COUPON_DIKOU_PRICE = 0;
    /**
     * Discount coupons returned by SelectCouponsActivity. This stays null until a RESULT_OK result
     * arrives and is forwarded as is on the next step.
     */
    List<HashMap> selects;
    /**
     * Sum of the chosen discount coupons; it is subtracted once from the total, whatever the
     * count.
     */
    float price = 0;


    @Override
    protected int layoutId() {
        return R.layout.activity_renchou_quan;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {

        txtGuize.setOnClickListener(this);
        imageAdd.setOnClickListener(this);
        imageReduce.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        txtYhqPrice.setOnClickListener(this);


        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/custom.ttf");
        txtDikou.setTypeface(typeface);

        refresh(Code.MIN_COUPON);
    }


    @Override
    protected void initDatas() {

        houseMap = (HashMap) getIntent().getSerializableExtra("house");

        if (houseMap != null) {
            setTitle(houseMap.get("buildingName").toString());
        }

        new HouseRequest().getCouponInfo(new HttpCallback(getActivity(), true) {
            @Override
            public void successed(ResponseBean bean) {
                HashMap hashMap = bean.getData();
                txtDikou.setText(UserBiz.toString(hashMap.get("name")));
                COUPON_PRICE = Float.parseFloat(UserBiz.toString(hashMap.get("rechargeAmount")));
                COUPON_DIKOU_PRICE = Float.parseFloat(UserBiz.toString(hashMap.get("donationAmount")));
                // Rendering again with Code.MIN_COUPON after the prices arrive also resets any
                // count the user changed before the response came in.
                refresh(Code.MIN_COUPON);
            }

            @Override
            public void failed(String msg) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.quan_add:
                add();
                break;
            case R.id.quan_reduce:
                reduce();
                break;
            case R.id.renchou_next:
                // The next step starts only when a house map was passed in.
                if (houseMap != null) {
                    Intent intent = new Intent(getActivity(), SubmitOrderActivity.class);
                    intent.putExtra("house", houseMap);
                    intent.putExtra("coupons", (Serializable) selects);
                    intent.putExtra("price", COUPON_PRICE);
                    intent.putExtra("dikouPrice", COUPON_DIKOU_PRICE);
                    intent.putExtra("number", txtNumber.getText().toString());
                    startActivity(intent);
                }
                break;
            case R.id.yhq_price:
                Intent intent = new Intent(getActivity(), SelectCouponsActivity.class);
                startActivityForResult(intent, Code.REQUEST_CODE);
                break;
        }
    }

    /**
     * 减少认筹券
     */
    private void reduce() {
        // The count is read back from the displayed text, since no separate field holds it.
        int number = Integer.parseInt(txtNumber.getText().toString());
        if (number <= Code.MIN_COUPON) {
            ToastUtils.show(getActivity(), "认筹券最低" + Code.MIN_COUPON + "张起用!");
            return;
        } else {
            number--;
            refresh(number);
        }
    }

    /**
     * 增加认筹券
     */
    private void add() {
        int number = Integer.parseInt(txtNumber.getText().toString());
        if (number >= Code.MAX_COUPON) {
            ToastUtils.show(getActivity(), "认筹券不能超过" + Code.MAX_COUPON + "张!");
            return;
        } else {
            number++;
            refresh(number);
        }
    }

    /**
     * The total is count × unit price − discount sum, e.g. 3 × 100 − 50 shows "250.0". The
     * deduction is count × donation amount, e.g. 3 × 20 shows "60.0". The texts carry a decimal
     * part because floats are concatenated into strings.
     */
    private void refresh(int number) {

        txtPrice.setText(number * COUPON_PRICE - price + "");
        txtDikouPrice.setText(number * COUPON_DIKOU_PRICE + "");
        txtNumber.setText(number + "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or other result leaves the previous selection and discount sum untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case Code.REQUEST_CODE:
                    selects = (List<HashMap>) data.getSerializableExtra("data");
                    price = HouseBiz.getSelectedDatasSumPrice(selects);
                    txtYhqPrice.setText("-" + price);
                    // The count is read again so that the new discount applies to whatever count
                    // is showing.
                    int number = Integer.parseInt(txtNumber.getText().toString());
                    refresh(number);
                    break;
            }
        }
    }
}
