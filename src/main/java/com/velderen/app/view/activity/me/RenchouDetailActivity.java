/*
 * Shows the detail of one order. initViews reads the "orderNo" extra and labels three groups of
 * rows, initDatas fetches the detail and fills them, and the use button opens RenchouUseActivity
 * for the same order. The response is read in two independent parts: a "detail" map fills the user
 * and house rows and the status image, and a "tx" list fills the chain rows. A row's meaning
 * depends only on its list index, so the @BindViews id order, setLable and the fill code must stay
 * aligned.
 */
package com.velderen.app.view.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.velderen.R;
import com.velderen.app.biz.UserBiz;
import com.velderen.base.view.BaseActivity;
import com.velderen.component.bean.ResponseBean;
import com.velderen.component.widget.XuanfangItemLayout;
import com.velderen.http.HttpCallback;
import com.velderen.http.request.UserRequest;

import java.util.HashMap;
import java.util.List;

public class RenchouDetailActivity extends BaseActivity {
    /**
     * Five rows, indexes 0 to 4: order number, order time, user id, identity card and phone.
     */
    @BindViews({R.id.renchou_orderno, R.id.renchou_order_date, R.id.renchou_userid, R.id.renchou_idcard, R.id.renchou_phone})
    List<XuanfangItemLayout> layoutUser;

    /**
     * Ten rows indexed 0 to 9 in id order. Indexes 4 to 9 get unit suffixes when filled, and 8 and
     * 9 also get their own content color.
     */
    @BindViews({R.id.renchou_house_name, R.id.renchou_house_dong, R.id.renchou_house_danyuan, R.id.renchou_house_number,
            R.id.renchou_house_price, R.id.renchou_house_area, R.id.renchou_house_sum_price, R.id.renchou_house_zhekou,
            R.id.renchou_house_rc_price, R.id.renchou_house_dk_price,})
    List<XuanfangItemLayout> layoutHouse;

    /**
     * Five rows for the first transaction: hash, type, time, block height and block hash.
     */
    @BindViews({R.id.renchou_qk_trade_hash, R.id.renchou_qk_trade, R.id.renchou_qk_date, R.id.renchou_qk_height, R.id.renchou_qk_hash})
    List<XuanfangItemLayout> layoutQk;

    /**
     * Holds the use button; initDatas makes it visible only for state 10.
     */
    @BindView(R.id.layout_use)
    LinearLayout layoutUse;
    @BindView(R.id.renchou_detail_status)
    ImageView imgStatus;
    @BindView(R.id.use)
    Button btnUse;

    String orderNo;
    @Override
    protected int layoutId() {
        return R.layout.activity_renchou_detail;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        setTitle("订单详情");
        // This value is passed unchanged to the detail request and to RenchouUseActivity in use().
        orderNo = getIntent().getStringExtra("orderNo");

        setLable();
    }

    @Override
    protected void initDatas() {
        UserRequest request = new UserRequest();
        request.getRenchouDetail(orderNo, new HttpCallback(getActivity(), true) {
            @Override
            public void successed(ResponseBean bean) {
                // The detail is turned into a string with UserBiz.toString and parsed by fastjson
                // into a map. A null map skips the status, user and house rows, but the tx section
                // below still runs.
                HashMap<String, Object> detail = JSONObject.parseObject(UserBiz.toString(bean.getData().get("detail")), HashMap.class);

                if (detail != null) {
                    // States 3, 4, 10 and 12 each pick a status mipmap, and 10 also reveals
                    // layoutUse; any other state leaves the image unchanged. A non-numeric state
                    // makes parseInt throw.
                    switch (Integer.parseInt(UserBiz.toString(detail.get("state")))) {
                        case 3:
                            imgStatus.setImageResource(R.mipmap.renchou_dai_tuikuan);
                            break;
                        case 4:
                            imgStatus.setImageResource(R.mipmap.renchou_tuikuan);
                            break;
                        case 10:
                            layoutUse.setVisibility(View.VISIBLE);
                            imgStatus.setImageResource(R.mipmap.renchou_dai_shiyong);
                            break;
                        case 12:
                            imgStatus.setImageResource(R.mipmap.renchou_shiyong);
                            break;
                    }
                    layoutUser.get(0).setContent(UserBiz.toString(detail.get("orderNo")));
                    layoutUser.get(1).setContent(UserBiz.toString(detail.get("createTime")));
                    layoutUser.get(2).setContent(UserBiz.toString(detail.get("userId")));
                    layoutUser.get(3).setContent(UserBiz.toString(detail.get("identityCard")));
                    layoutUser.get(4).setContent(UserBiz.toString(detail.get("phoneNumber")));

                    layoutHouse.get(0).setContent(UserBiz.toString(detail.get("buildingName")));
                    layoutHouse.get(1).setContent(UserBiz.toString(detail.get("dongNo")));
                    layoutHouse.get(2).setContent(UserBiz.toString(detail.get("unitNo")));
                    layoutHouse.get(3).setContent(UserBiz.toString(detail.get("roomNo")));
                    // The unit is appended to the text as returned, with no formatting, so a
                    // unitPrice of 12000 shows as "12000/m²".
                    layoutHouse.get(4).setContent(UserBiz.toString(detail.get("unitPrice")) + "/m²");
                    layoutHouse.get(5).setContent(UserBiz.toString(detail.get("area")) + "m²");
                    // For example, a totalPrice of 1500000 becomes "1500000元", with no rounding or
                    // grouping applied here.
                    layoutHouse.get(6).setContent(UserBiz.toString(detail.get("totalPrice")) + "元");
                    layoutHouse.get(7).setContent(UserBiz.toString(detail.get("discount")));
                    layoutHouse.get(8).setContent(UserBiz.toString(detail.get("subscriptionAmount")) + "元");
                    layoutHouse.get(9).setContent(UserBiz.toString(detail.get("deductionAmount")) + "元");
                }

                // Only the first transaction is shown. A missing, null or empty list leaves the
                // chain section with labels only.
                List<HashMap> txs = JSONArray.parseArray(UserBiz.toString(bean.getData().get("tx")), HashMap.class);
                if (txs != null && txs.size() > 0) {
                    HashMap tx = txs.get(0);

                    layoutQk.get(0).setContent(UserBiz.toString(tx.get("txHash")));
                    layoutQk.get(1).setContent(UserBiz.toString(tx.get("txType")));
                    layoutQk.get(2).setContent(UserBiz.toString(tx.get("createTime")));
                    layoutQk.get(3).setContent(UserBiz.toString(tx.get("blockHeight")));
                    layoutQk.get(4).setContent(UserBiz.toString(tx.get("blockHash")));
                }
            }

            @Override
            public void failed(String msg) {
            }
        });

    }

    /**
     * This runs from initViews, before any data arrives, so labels show even if the request fails.
     */
    private void setLable() {
        layoutUser.get(0).setLabel("订单号");
        layoutUser.get(1).setLabel("订单时间");
        layoutUser.get(2).setLabel("用户ID");
        layoutUser.get(3).setLabel("身份证号");
        layoutUser.get(4).setLabel("手机号码");

        layoutHouse.get(0).setLabel("楼盘名称");
        layoutHouse.get(1).setLabel("栋号");
        layoutHouse.get(2).setLabel("单元号");
        layoutHouse.get(3).setLabel("房间号");
        layoutHouse.get(4).setLabel("单价");
        layoutHouse.get(5).setLabel("建筑面积");
        layoutHouse.get(6).setLabel("总价");
        layoutHouse.get(7).setLabel("折扣信息");
        layoutHouse.get(8).setLabel("认筹金额");
        layoutHouse.get(9).setLabel("可抵扣房款");

        // Rows 8 and 9 receive the house_details_loupan color resource id for their content.
        layoutHouse.get(8).setContextColor(R.color.house_details_loupan);
        layoutHouse.get(9).setContextColor(R.color.house_details_loupan);

        layoutQk.get(0).setLabel("交易hash");
        layoutQk.get(1).setLabel("交易类型");
        layoutQk.get(2).setLabel("时间戳");
        layoutQk.get(3).setLabel("区块高度");
        layoutQk.get(4).setLabel("区块hash");
    }

    @OnClick(R.id.use)
    public void use() {
        // Forwards the orderNo from the intent, which is null if the extra was absent. The click
        // reaches this method through the binding's @OnClick wiring.
        Intent intent = new Intent(getActivity(), RenchouUseActivity.class);
        intent.putExtra("orderNo", orderNo);
        startActivity(intent);
    }
}
