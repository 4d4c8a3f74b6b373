/*
 * Lets a user reset a forgotten password in two server round trips, both made through the
 * UserRequest created in initDatas. Tapping the verify button reads the phone field and checks it
 * with UserBiz.isPhone. If it passes, the server is asked to send a reset code, and the button's
 * countdown starts only when that call succeeds. Tapping reset sends phone, code and new password
 * together and closes the screen once the server accepts them. A separate eye icon flips the
 * password field between masked and plain text, with SHOW tracking which way the next tap goes.
 */
package com.velderen.app.view.activity.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.velderen.R;
import com.velderen.app.biz.UserBiz;
import com.velderen.base.view.BaseActivity;
import com.velderen.component.bean.ResponseBean;
import com.velderen.component.widget.TimerButton;
import com.velderen.http.HttpCallback;
import com.velderen.http.request.UserRequest;
import com.velderen.utils.LogUtils;
import com.velderen.utils.ToastUtils;

import java.text.MessageFormat;

/**
 * 找回密码
 */
public class ForgetPasswordActivity extends BaseActivity {
    @BindView(R.id.btn_forgetget_verify)
    TimerButton btnGetVerify;
    @BindView(R.id.btn_reset_password)
    Button btnResetPassword;
    @BindView(R.id.forget_phone)
    EditText editPhone;
    @BindView(R.id.forget_verify)
    EditText editVerify;
    @BindView(R.id.forget_password)
    EditText editPassword;
    @BindView(R.id.forget_show_password)
    ImageView imageShowPass;
    private UserRequest request;
    /**
     * Holds the phone text read on the latest verify or reset tap. Reset rereads the field, so the
     * request uses the field's current text rather than the number the code was sent to.
     */
    private String phone;
    /**
     * When true, the next eye tap shows the password as plain text with the normal eye icon. When
     * false, it masks the password again. The flag flips after every tap.
     */
    private boolean SHOW = true;

    @Override
    protected int layoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        setTitle("找回密码");
        // These callbacks drive the countdown label; onFinish puts the original prompt text back.
        btnGetVerify.setTimerListener(new TimerButton.TimerListener() {
            @Override
            public void onTick(TimerButton btn, long millisUntilFinished) {
                // Seconds left are truncated to whole numbers, so 59400 ms gives 59 and the label
                // reads 倒计时(59s).
                btn.setText(MessageFormat.format("倒计时({0}s", millisUntilFinished / 1000) + ")");
            }

            @Override
            public void onFinish(TimerButton btn) {
                btn.setText("获取验证码");
            }
        });
        btnGetVerify.setOnClickListener(this);
        imageShowPass.setOnClickListener(this);
        btnResetPassword.setOnClickListener(this);
    }

    @Override
    protected void initDatas() {
        // onClick sends both requests through this instance, so it must be set before any tap is
        // handled.
        request = new UserRequest();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_forgetget_verify:
                phone = editPhone.getText().toString();
                // A number that UserBiz.isPhone rejects is only logged; no request goes out and no
                // countdown starts.
                if (!UserBiz.isPhone(phone)) {
                    LogUtils.e("not phone", "not phone");
                    break;
                }
                //发送验证码
                request.sendResetPwdCode(phone, new HttpCallback(this, false) {
                    @Override
                    public void successed(ResponseBean bean) {
                        ToastUtils.show(getActivity(), bean.getMsg());
                        // The countdown starts only after the server confirms the send, so a
                        // failed send leaves the button without a countdown.
                        btnGetVerify.startTimer();
                    }

                    @Override
                    public void failed(String msg) {
                        ToastUtils.show(getActivity(), msg);
                    }
                });
                break;
            case R.id.btn_reset_password:
                //重置密码
                phone = editPhone.getText().toString();
                String code = editVerify.getText().toString();
                String password = editPassword.getText().toString();
                // Only emptiness is checked here; whether the phone format and the code are
                // correct is left to the server.
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code) || TextUtils.isEmpty(password)) {
                    ToastUtils.show(getActivity(), "请填写完整信息");
                    LogUtils.e("error", "phone || code error");
                    break;
                }
                request.resetPwd(phone, code, password, new HttpCallback(this, false) {
                    @Override
                    public void successed(ResponseBean bean) {
                        ToastUtils.show(getActivity(), bean.getMsg());
                        finish();
                    }

                    @Override
                    public void failed(String msg) {
                        ToastUtils.show(getActivity(), msg);
                    }
                });
                break;
            case R.id.forget_show_password:
                // Changing the transformation method keeps the typed text.
                // HideReturnsTransformationMethod shows characters as typed, and
                // PasswordTransformationMethod masks them.
                if (SHOW) {
                    imageShowPass.setImageResource(R.mipmap.icon_left_eye_normal);
                    editPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    imageShowPass.setImageResource(R.mipmap.icon_left_eye_selected);
                    editPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());

                }
                SHOW = !SHOW;
                break;
        }
    }
}
