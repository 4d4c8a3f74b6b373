/*
 * Shows the usage voucher for one subscription order. The order number comes in as the "orderNo"
 * intent extra and is sent to the voucher request. The reply fills five labelled rows and a QR
 * code image. Row captions are set in initViews before the request, so they show even when the
 * reply has no data.
 */
package com.velderen.app.view.activity.me;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.BindViews;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velderen.R;
import com.velderen.app.biz.UserBiz;
import com.velderen.base.view.BaseActivity;
import com.velderen.component.bean.ResponseBean;
import com.velderen.component.fresco.ImageLoader;
import com.velderen.component.widget.XuanfangItemLayout;
import com.velderen.http.HttpCallback;
import com.velderen.http.request.UserRequest;
import com.velderen.utils.DateUtil;

import java.util.List;

public class RenchouUseActivity extends BaseActivity {
    /**
     * Info rows in binding order: positions 0–4 hold order number, order time, user id, ID card
     * number and phone, and both setLabel and the success callback index by this order.
     */
    @BindViews({R.id.use_orderno, R.id.use_order_date, R.id.use_user_id, R.id.use_idcard, R.id.use_phone})
    List<XuanfangItemLayout> infos;

    @BindView(R.id.use_qrcode)
    SimpleDraweeView imgQrcode;

    String orderNo;

    @Override
    protected int layoutId() {
        return R.layout.activity_renchou_use;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        setTitle("使用凭证");
        setLabel();
    }

    @Override
    protected void initDatas() {
        // Null when the launching intent has no "orderNo" extra; it goes to the request as is.
        orderNo = getIntent().getStringExtra("orderNo");

        new UserRequest().getRenchouUse(orderNo, new HttpCallback(getActivity(), true) {
            @Override
            public void successed(ResponseBean responseBean) {
                // With no data the rows keep only their captions and the QR image stays empty.
                if (responseBean.getData() == null) {
                    return;
                }

                infos.get(0).setContent(UserBiz.toString(responseBean.getData().get("orderNo")));
                // createTime goes through DateUtil.removeTime before it is shown.
                infos.get(1).setContent(DateUtil.removeTime(UserBiz.toString(responseBean.getData().get("createTime"))));
                infos.get(2).setContent(UserBiz.toString(responseBean.getData().get("userId")));
                infos.get(3).setContent(UserBiz.toString(responseBean.getData().get("idCardNo")));
                infos.get(4).setContent(UserBiz.toString(responseBean.getData().get("phone")));

                // The QR image is loaded into imgQrcode from the returned verificationCodeUrl.
                ImageLoader.with(imgQrcode, UserBiz.toString(responseBean.getData().get("verificationCodeUrl"))).load();
            }

            @Override
            public void failed(String s) {

            }
        });
    }

    private void setLabel() {
        infos.get(0).setLabel("订单号");
        infos.get(1).setLabel("订单时间");
        infos.get(2).setLabel("用户ID");
        infos.get(3).setLabel("身份证号");
        infos.get(4).setLabel("手机号码");
    }
}
