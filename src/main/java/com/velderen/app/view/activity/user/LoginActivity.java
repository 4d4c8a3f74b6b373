/*
 * Login screen that checks a phone number and password locally and sends them with
 * UserRequest.loginRequest. On success it stores the returned access token through UserHelper and
 * replaces itself with MainActivity. initViews also builds two pieces of styled text: a register
 * prompt whose tail opens RegisterActivity, and an agreement line with two clickable spans placed
 * by fixed character offsets. The other taps clear the phone field, open ForgetPasswordActivity,
 * or flip the password field between masked and plain text, tracked by SHOW.
 */
package com.velderen.app.view.activity.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.velderen.R;
import com.velderen.app.biz.UserBiz;
import com.velderen.app.view.activity.main.MainActivity;
import com.velderen.base.view.BaseActivity;
import com.velderen.component.bean.ResponseBean;
import com.velderen.component.helper.UserHelper;
import com.velderen.http.HttpCallback;
import com.velderen.http.request.UserRequest;
import com.velderen.utils.LogUtils;
import com.velderen.utils.ResUtil;
import com.velderen.utils.ViewUtils;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.login_bgd)
    LinearLayout login_bgd;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.login_phone)
    EditText editPhone;
    @BindView(R.id.clear_phone)
    ImageView imageClearPhone;
    @BindView(R.id.password)
    EditText editPassword;
    @BindView(R.id.show_password)
    ImageView imageShowPass;
    @BindView(R.id.forget_password)
    TextView txtForgetPassword;
    @BindView(R.id.to_register)
    TextView txtRegister;
    @BindView(R.id.other_login)
    LinearLayout otherLogin;
    @BindView(R.id.login_xieyi)
    TextView txtXieyi;
    private UserRequest request;
    /**
     * When true, the next eye tap shows the password as plain text. The flag flips after every
     * tap.
     */
    private boolean SHOW = true;

    @Override
    protected int layoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        request=new UserRequest();

        String zhuce = "还没有账号？立即注册";
        // Offsets 6 to the string's length (10) mark the last four characters, 立即注册, as the
        // coloured link. Any edit to the text means these offsets must be rechecked.
        ViewUtils.setTextViewDraw(txtRegister, zhuce, 6, zhuce.length(), R.color.themeColor, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(RegisterActivity.class);
            }
        });

        String xieyi = "登录即代表已阅读并同意《注册协议》、《隐私政策》";
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(xieyi);
        ClickableSpan register = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Tapping this span, like the privacy span below, only writes a log entry.
                LogUtils.e("onclick", "注册");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ResUtil.getColor(R.color.themeColor));//设置字体颜色
                ds.setUnderlineText(false); //设置下划线


            }
        };
        // The fixed range 11 to 17 (end exclusive) covers 《注册协议》 including its brackets. Any
        // change to xieyi shifts it.
        spannableBuilder.setSpan(register, 11, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan privacy = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                LogUtils.e("onclick", "隐私");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ResUtil.getColor(R.color.themeColor));//设置字体颜色
                ds.setUnderlineText(false); //设置下划线
            }
        };
        // The range starts at 18, skipping the 、 at 17, and runs to the end at 24, covering
        // 《隐私政策》.
        spannableBuilder.setSpan(privacy, 18, xieyi.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        txtXieyi.setMovementMethod(LinkMovementMethod.getInstance());
        txtXieyi.setText(spannableBuilder);

        imageClearPhone.setOnClickListener(this);
        imageShowPass.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        txtForgetPassword.setOnClickListener(this);
    }

    @Override
    protected void initDatas() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                String phone = editPhone.getText().toString();
                String password = editPassword.getText().toString();
                // Each failed check only logs and breaks out; no request is sent and the user sees
                // no message.
                if (!UserBiz.isPhone(phone)) {
                    LogUtils.e("phone error", "phone error");
                    break;
                }
                if (TextUtils.isEmpty(password)) {
                    LogUtils.e("password error", "password error");
                    break;
                }
                request.loginRequest(phone, password, new HttpCallback(this, false) {
                    @Override
                    public void successed(ResponseBean responseBean) {
                        // The token is read from the access-token entry of the response data and
                        // saved before MainActivity is started.
                        String token= responseBean.getData().get("access-token").toString();
                        UserHelper.putToken(token);
                        toActivity(MainActivity.class);
                        // finish removes the login screen, so Back from MainActivity does not
                        // return to it.
                        finish();
                    }

                    @Override
                    public void failed(String msg) {
                        // A rejected login is only logged and nothing is shown to the user.
                        LogUtils.e("login error",msg);
                    }
                });
                break;

            case R.id.clear_phone:
                editPhone.setText("");
                break;
            case R.id.forget_password:
                toActivity(ForgetPasswordActivity.class);
                break;
            case R.id.show_password:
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
