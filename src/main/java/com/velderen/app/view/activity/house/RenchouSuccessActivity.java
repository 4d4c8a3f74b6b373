/*
 * Shows the page reached after an order. initViews unpacks the map in the "data" intent extra into
 * a room id and an order number. initDatas then sends three separate requests, and their success
 * callbacks fill separate groups of labelled rows for the house, the order and the buyer's
 * identity. initDatas reads roomId and orderNo, so it relies on initViews having run first. Both
 * navigation controls open another screen and then ask ActivityHelper's manager to finish its
 * activities.
 */
package com.velderen.app.view.activity.house;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.velderen.R;
import com.velderen.app.biz.UserBiz;
import com.velderen.app.view.activity.main.MainActivity;
import com.velderen.app.view.activity.me.RenchouListActivity;
import com.velderen.base.view.BaseActivity;
import com.velderen.component.bean.ResponseBean;
import com.velderen.component.helper.ActivityHelper;
import com.velderen.component.widget.XuanfangItemLayout;
import com.velderen.http.HttpCallback;
import com.velderen.http.request.HouseRequest;
import com.velderen.http.request.UserRequest;

import java.util.HashMap;

public class RenchouSuccessActivity extends BaseActivity {

    @BindView(R.id.to_home)
    LinearLayout toHome;
    @BindView(R.id.success_order_validity)
    TextView txtOrderValidity;
    @BindView(R.id.success_order_price)
    XuanfangItemLayout orderPrice;
    @BindView(R.id.success_order_date)
    XuanfangItemLayout orderDate;
    @BindView(R.id.success_order_pay)
    XuanfangItemLayout orderPay;
    @BindView(R.id.success_house_name)
    XuanfangItemLayout houseName;
    @BindView(R.id.success_house_number)
    XuanfangItemLayout houseNumber;
    @BindView(R.id.success_house_huxing)
    XuanfangItemLayout houseHuxing;
    @BindView(R.id.success_house_area)
    XuanfangItemLayout houseArea;
    @BindView(R.id.success_verify_name)
    XuanfangItemLayout verifyName;
    @BindView(R.id.success_verify_phone)
    XuanfangItemLayout verifyPhone;
    @BindView(R.id.success_verify_idcard)
    XuanfangItemLayout verifyIdcard;
    @BindView(R.id.success_verify_address)
    XuanfangItemLayout verifyAddress;
    @BindView(R.id.to_my_renchou)
    Button toMyRenchou;

    /**
     * Read from the "data" map in initViews and used as the keys for the room and order requests.
     */
    private String roomId, orderNo;

    /**
     * Map passed by the previous screen; only its "chooseRoomId" and "orderNo" entries are read
     * here.
     */
    HashMap data;

    @Override
    protected int layoutId() {
        return R.layout.activity_renchou_success;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {

        data = (HashMap) getIntent().getSerializableExtra("data");

        roomId = UserBiz.toString(data.get("chooseRoomId"));
        orderNo = UserBiz.toString(data.get("orderNo"));

        toHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target screen is requested first, and only then are the activities held by
                // the manager finished.
                toActivity(MainActivity.class);
                ActivityHelper.getAppManage().finishAllActivity();
            }
        });
        toMyRenchou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(RenchouListActivity.class);
                ActivityHelper.getAppManage().finishAllActivity();
            }
        });

    }

    @Override
    protected void initDatas() {
        // The three requests are not chained, so their callbacks may arrive in any order. That is
        // harmless because each callback writes only its own rows. Failures are ignored and leave
        // those rows as the layout shows them.
        new HouseRequest().getRoomInfo(roomId, new HttpCallback(this, true) {
            @Override
            public void successed(ResponseBean bean) {
                houseName.setText("楼盘名称", bean.getData().get("buildingName").toString());
                houseNumber.setText("房间号", bean.getData().get("houseName").toString());
                houseHuxing.setText("户型", bean.getData().get("roomType").toString());
                // The area value is appended as is with a unit suffix, e.g. areaBuilding 89.5
                // gives "89.5m²".
                houseArea.setText("建筑面积", bean.getData().get("areaBuilding")+"m²");
            }

            @Override
            public void failed(String msg) {

            }
        });
        new HouseRequest().getOrderInfo(orderNo, new HttpCallback(this, false) {
            @Override
            public void successed(ResponseBean bean) {
                // Order fields go through UserBiz.toString before display, and the amount gets a
                // currency suffix, e.g. payAmount 2000 shows as "2000元".
                orderPrice.setText("支付金额", UserBiz.toString(bean.getData().get("payAmount")) + "元");
                orderDate.setText("下单时间", UserBiz.toString(bean.getData().get("payTime")));
                orderPay.setText("支付方式", UserBiz.toString(bean.getData().get("payChannelName")));
            }

            @Override
            public void failed(String msg) {

            }
        });
        // This request takes no id, so the identity rows do not depend on roomId or orderNo.
        new UserRequest().getUserIdentityAuth(new HttpCallback(this, false) {
            @Override
            public void successed(ResponseBean bean) {
                verifyName.setText("购房者姓名", bean.getData().get("idCardRealName").toString());
                verifyPhone.setText("手机号码", bean.getData().get("phone").toString());
                verifyIdcard.setText("身份证号码", bean.getData().get("idCardNo").toString());
                verifyAddress.setText("登记地址", bean.getData().get("idCardAddress").toString());
            }

            @Override
            public void failed(String msg) {

            }
        });
    }
}
