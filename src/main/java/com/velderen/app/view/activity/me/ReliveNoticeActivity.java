/*
 * Shows a notice with two buttons for the order passed in the "orderNo" extra. Confirm sends
 * UserRequest.relive for that order and toasts the server message on either outcome; on success it
 * also sets RESULT_OK for the caller. The other button just finishes, and nothing is loaded at
 * start, so initDatas is empty.
 */
package com.velderen.app.view.activity.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velderen.R;
import com.velderen.base.view.BaseActivity;
import com.velderen.component.bean.ResponseBean;
import com.velderen.http.HttpCallback;
import com.velderen.http.request.UserRequest;
import com.velderen.utils.ToastUtils;

public class ReliveNoticeActivity extends BaseActivity {
    @BindView(R.id.relive_confirm)
    TextView btnConfirm;
    @BindView(R.id.relive_no)
    TextView btnNo;

    String orderNo;
    @Override
    protected int layoutId() {
        return R.layout.activity_relive_notice;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        setTitle("解筹须知");
        // The confirm listener reads this field when clicked, not when it is created, so it uses
        // whatever value the field holds at click time.
        orderNo = getIntent().getStringExtra("orderNo");

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new UserRequest().relive(orderNo, new HttpCallback(getActivity(), true) {
                    @Override
                    public void successed(ResponseBean bean) {
                        ToastUtils.show(ReliveNoticeActivity.this.getActivity(), bean.getMsg());
                        // This only records the result; the screen stays open, and the caller
                        // receives RESULT_OK once the activity finishes.
                        setResult(RESULT_OK);
                    }

                    @Override
                    public void failed(String msg) {
                        ToastUtils.show(ReliveNoticeActivity.this.getActivity(), msg);
                    }
                });
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No result is set here, so the caller gets RESULT_CANCELED unless an earlier
                // confirm succeeded and set RESULT_OK.
                finish();
            }
        });
    }

    @Override
    protected void initDatas() {

    }
}
