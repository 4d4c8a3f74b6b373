/*
 * Shows a refund progress screen for one order. initViews reads the "orderNo" extra and labels the
 * three item rows, then initDatas requests that order's detail and fills the rows from the
 * response. The order number is kept in a field, and only initViews sets it, so initDatas depends
 * on it having run.
 */
package com.velderen.app.view.activity.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindViews;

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

public class RefundActivity extends BaseActivity {
    /**
     * The rows are addressed by index below: 0 is the status row, 1 the application time row and 2
     * the order number row, matching the id order here.
     */
    @BindViews({R.id.refund_status, R.id.refund_date, R.id.refund_orderno})
    List<XuanfangItemLayout> layouts;
    @BindViews({R.id.status_date_1, R.id.status_date_2, R.id.status_date_3})
    List<TextView> dates;
    @BindViews({R.id.status_text_1, R.id.status_text_2, R.id.status_text_3})
    List<TextView> texts;
    @BindViews({R.id.status_yuan_1, R.id.status_yuan_2, R.id.status_yuan_3})
    List<ImageView> images;
    @BindViews({R.id.status_line_1, R.id.status_line_2, R.id.status_line_3})
    List<View> lines;

    String orderNo;

    @Override
    protected int layoutId() {
        return R.layout.activity_refund;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        setTitle("退款进度");

        // This is null when the launching intent has no "orderNo" extra. The value is sent with
        // the request and is also shown as-is in row 2.
        orderNo = getIntent().getStringExtra("orderNo");

        layouts.get(0).setLabel("订单状态：");
        layouts.get(1).setLabel("申请时间：");
        layouts.get(2).setLabel("订单号码：");

    }

    @Override
    protected void initDatas() {
        new UserRequest().getRenchouDetail(orderNo, new HttpCallback(getActivity(), true) {
            @Override
            public void successed(ResponseBean bean) {
                // The "detail" entry is turned into a string with UserBiz.toString, then parsed by
                // fastjson into a map of field names to values.
                HashMap<String, Object> detail = JSONObject.parseObject(UserBiz.toString(bean.getData().get("detail")), HashMap.class);


                // Only states 3 and 4 set status text, so any other state leaves row 0 with its
                // label and no content. A non-numeric state makes parseInt throw
                // NumberFormatException.
                switch (Integer.parseInt(UserBiz.toString(detail.get("state")))) {
                    case 3:
                        layouts.get(0).setContent("退款中");
                        break;
                    case 4:
                        layouts.get(0).setContent("已退款");
                        break;
                }
                layouts.get(1).setContent(UserBiz.toString(detail.get("createTime")));
                // Row 2 shows the order number taken from the intent, not from the response.
                layouts.get(2).setContent(orderNo);
            }

            @Override
            public void failed(String msg) {
                // Failures are only logged under the tag "msg", so the rows keep their labels with
                // no content.
                Log.e("msg", msg);
            }
        });
    }
}
