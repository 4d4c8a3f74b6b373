/*
 * Shows the summary of a subscription order built from Intent extras: a house map, a selected
 * coupon list, a per-ticket price, a per-ticket offset price and the ticket count as a string.
 * initViews reads the extras and attaches the submit handler. initDatas fills in the user and
 * house details and computes the totals into the amount and couponPrice fields. The submit handler
 * reads those two fields, so its forwarded amounts are only meaningful after initDatas has run.
 * Submitting forwards the net amount, the count, the offset price and any coupon discount to
 * RenchouGuizeActivity.
 */
package com.velderen.app.view.activity.house;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velderen.R;
import com.velderen.app.biz.HouseBiz;
import com.velderen.app.biz.UserBiz;
import com.velderen.base.view.BaseActivity;
import com.velderen.component.fresco.ImageLoader;
import com.velderen.component.helper.UserHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 提交认筹
 */

public class SubmitOrderActivity extends BaseActivity {

    @BindView(R.id.user_image)
    SimpleDraweeView imageHead;
    @BindView(R.id.user_name)
    TextView txtUserName;
    @BindView(R.id.user_phone)
    TextView txtUserPhone;
    @BindView(R.id.user_address)
    TextView txtUserAddress;

    @BindView(R.id.house_name)
    TextView txtHouseName;
    @BindView(R.id.house_image)
    SimpleDraweeView imageHouse;
    @BindView(R.id.house_name_info)
    TextView txtHouseInfo;
    @BindView(R.id.house_name_price_info)
    TextView txtHousePriceInfo;

    @BindView(R.id.quan_number)
    TextView txtQuanNumber;
    @BindView(R.id.quan_price)
    TextView txtQuanPrice;
    @BindView(R.id.quan_dikou_price)
    TextView txtQuanDikouPrice;
    @BindView(R.id.coupons_number)
    TextView txtCouponNumber;
    @BindView(R.id.coupons_price)
    TextView txtCouponPrice;
    @BindView(R.id.submit_price)
    TextView txtSubmitPrice;
    @BindView(R.id.renchou_price)
    TextView txtRenchouPrice;
    @BindView(R.id.renchou_dikou_price)
    TextView txtDikouPirce;

    @BindView(R.id.submit)
    Button btnSubmit;

    /**
     * Keys read from this map are imagePath, buildingName, buildingNo, roomType, area and
     * referencePrice.
     */
    HashMap houses;
    String number;
    float price;
    float dikouPrice;
    List<HashMap> coupons;

    /**
     * amount is the ticket count times the ticket price, and couponPrice is the sum of the
     * selected coupons. Both are written in initDatas and read again by the submit click.
     */
    float amount, couponPrice;

    @Override
    protected int layoutId() {
        return R.layout.activity_submit_order;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        setTitle("提交订单");

        // The house extra must be present, because houses.toString() below dereferences it. The
        // price and dikouPrice extras fall back to 0 when absent.
        houses = (HashMap) getIntent().getSerializableExtra("house");
        coupons = (List<HashMap>) getIntent().getSerializableExtra("coupons");
        price = getIntent().getFloatExtra("price", 0);
        dikouPrice = getIntent().getFloatExtra("dikouPrice", 0);
        number = getIntent().getStringExtra("number");
        Log.e("houses", houses.toString());

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ids is null when there are no coupons. It is only read inside the couponPrice !=
                // 0 branch.
                List<String> ids = getCouponsId(coupons);

                Intent intent = new Intent(getActivity(), RenchouGuizeActivity.class);
                intent.putExtra("house", houses);
                // The net amount is the total before coupons minus the coupons. For example,
                // number "2" at price 1000 gives 2000, and coupons summing 300 give 1700.
                intent.putExtra("subscriptionAmount", amount - couponPrice);
                intent.putExtra("subscriptionNum", number);
                intent.putExtra("dikouPrice", dikouPrice);
                // The discount extras are added only when the coupons sum to a nonzero value.
                // discountId carries the List's toString form, for example "[7, 9]".
                if (couponPrice != 0) {
                    intent.putExtra("discountAmount", couponPrice);
                    intent.putExtra("discountId", ids.toString());
                }
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initDatas() {
        txtUserName.setText(UserHelper.getUser().getIdCardRealName());
        txtUserPhone.setText(UserHelper.getUser().getPhone());
        txtUserAddress.setText(UserHelper.getUser().getIdCardAddress());

        //楼房信息
        ImageLoader.with(imageHouse, UserBiz.toString(houses.get("imagePath"))).load();
        txtHouseName.setText(UserBiz.toString(houses.get("buildingName")));
        txtHouseInfo.setText(UserBiz.toString(houses.get("buildingName")) + " " +
                UserBiz.toString(houses.get("buildingNo")));

        String info, sumPrice;
        //户型 + 面积
        info = UserBiz.toString(houses.get("roomType")) + " " + UserBiz.toString(houses.get("area") + "m²");
        // Both referencePrice and area must hold text that Float.parseFloat accepts, otherwise
        // NumberFormatException is thrown here.
        sumPrice = HouseBiz.getSumPrice(Float.parseFloat(UserBiz.toString(houses.get("referencePrice"))),
                Float.parseFloat(UserBiz.toString(houses.get("area"))));
        txtHousePriceInfo.setText(info + " " + sumPrice);

        txtQuanNumber.setText(number + "张");
        // number must be an integer string; a null or non-numeric value throws
        // NumberFormatException. For example, "3" at price 500.0 gives amount 1500.0.
        amount = Integer.parseInt(number) * this.price;
        txtQuanPrice.setText("￥" + amount);

        // The offset total uses the same count, so "3" at dikouPrice 100 gives 300.0, shown in two
        // labels.
        float dikouAmout = Integer.parseInt(number) * dikouPrice;
        txtQuanDikouPrice.setText("￥" + dikouAmout);

        couponPrice = 0.00f;
        // With no coupons the discount stays 0, so the submit and subscription labels show the
        // full amount.
        if (coupons == null || coupons.size() == 0) {
            couponPrice = 0.00f;
            txtCouponNumber.setText("0张");
        } else {
            couponPrice = HouseBiz.getSelectedDatasSumPrice(coupons);
            txtCouponNumber.setText(coupons.size() + "张");
        }
        txtCouponPrice.setText("￥" + couponPrice);
        txtSubmitPrice.setText("￥" + (amount - couponPrice));
        txtRenchouPrice.setText("￥" + (amount - couponPrice));
        txtDikouPirce.setText("￥" + dikouAmout);
    }

    /**
     * Returns null for a null or empty list. Otherwise it returns each coupon's id as text, in
     * list order.
     */
    private List<String> getCouponsId(List<HashMap> coupons) {
        List<String> ids = null;
        if (coupons == null || coupons.size() == 0)
            return ids;
        ids = new ArrayList<>();
        for (int i = 0; i < coupons.size(); i++) {
            ids.add(UserBiz.toString(coupons.get(i).get("id")));
        }
        return ids;
    }
}
