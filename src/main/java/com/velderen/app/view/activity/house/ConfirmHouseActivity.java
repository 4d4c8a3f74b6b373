/*
 * Shows the chosen room's details and the buyer's identity details for confirmation. initViews
 * takes the room map from the "room" extra and adds the building name to it. initDatas fills the
 * room rows from that map at once and fills the identity rows when getUserIdentityAuth returns.
 * The reset button closes the screen, and submit forwards the same map to RenchouquanActivity.
 */
package com.velderen.app.view.activity.house;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velderen.R;
import com.velderen.app.biz.HouseBiz;
import com.velderen.app.biz.UserBiz;
import com.velderen.base.view.BaseActivity;
import com.velderen.component.bean.ResponseBean;
import com.velderen.component.widget.XuanfangItemLayout;
import com.velderen.http.HttpCallback;
import com.velderen.http.request.UserRequest;

import java.util.HashMap;

public class ConfirmHouseActivity extends BaseActivity {

    @BindView(R.id.layout_name)
    XuanfangItemLayout layoutHouseName;
    @BindView(R.id.layout_number)
    XuanfangItemLayout layoutNumber;
    @BindView(R.id.layout_huxing)
    XuanfangItemLayout layoutHuxing;
    @BindView(R.id.layout_area)
    XuanfangItemLayout layoutArea;
    @BindView(R.id.layout_price)
    XuanfangItemLayout layoutPrice;
    @BindView(R.id.layout_sum_price)
    XuanfangItemLayout layoutSumPrice;
    @BindView(R.id.layout_identity_name)
    XuanfangItemLayout layoutName;
    @BindView(R.id.layout_identity_phone)
    XuanfangItemLayout layoutPhone;
    @BindView(R.id.layout_identity_idcard)
    XuanfangItemLayout layoutIdcard;
    @BindView(R.id.layout_identity_address)
    XuanfangItemLayout layoutAddress;
    @BindView(R.id.confirm_reset_house)
    TextView txtReset;
    @BindView(R.id.confirm_submit)
    TextView txtSubmit;
    String buildingName;
    HashMap houseMap;

    @Override
    protected int layoutId() {
        return R.layout.activity_confirm_xuanfang;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        // getSerializableExtra returns null when the extra is absent, and the put below would then
        // throw, so callers must always pass "room".
        houseMap = (HashMap) getIntent().getSerializableExtra("room");
        buildingName = getIntent().getStringExtra("houseName");
        // Storing buildingName in the map lets it travel with the room into RenchouquanActivity on
        // submit.
        houseMap.put("buildingName", buildingName);

        setTitle("确认选房信息");

        txtReset.setOnClickListener(this);
        txtSubmit.setOnClickListener(this);

    }

    @Override
    protected void initDatas() {
        // Float.parseFloat throws NumberFormatException unless area and referencePrice render as
        // numbers, so both keys must hold numeric values.
        float area = Float.parseFloat(UserBiz.toString(houseMap.get("area")));
        float price = Float.parseFloat(UserBiz.toString(houseMap.get("referencePrice")));

        layoutHouseName.setText("楼盘名称", buildingName);
        layoutNumber.setText("房间号", UserBiz.toString(houseMap.get("buildingNo")));
        layoutHuxing.setText("户型", UserBiz.toString(houseMap.get("roomType")));
        layoutArea.setText("建筑面积", UserBiz.toString(houseMap.get("area") + "m²"));
        // price is printed as a float, so a referencePrice of 12000 shows as 12000.0元/m².
        layoutPrice.setText("单价", price + "元/m²");
        layoutSumPrice.setText("总价", UserBiz.toString(HouseBiz.getSumPrice(price, area) + "元"));

        new UserRequest().getUserIdentityAuth(new HttpCallback(this, true) {
            @Override
            public void successed(ResponseBean bean) {
                // Each identity value is read with toString, so a key missing from the response
                // data throws here.
                layoutName.setText("购房者姓名", bean.getData().get("idCardRealName").toString());
                layoutPhone.setText("手机号码", bean.getData().get("phone").toString());
                layoutIdcard.setText("身份证号码", bean.getData().get("idCardNo").toString());
                layoutAddress.setText("登记地址", bean.getData().get("idCardAddress").toString());
            }

            @Override
            public void failed(String msg) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_reset_house:
                // finish() only closes this screen, returning to whichever activity opened it.
                finish();
                break;
            case R.id.confirm_submit:
                submit();
                break;
            default:
                break;
        }
    }

    private void submit() {
        if (houseMap != null) {
            Intent intent = new Intent(getActivity(), RenchouquanActivity.class);
            intent.putExtra("house", houseMap);
            startActivity(intent);
        }
    }
}
