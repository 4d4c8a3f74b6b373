/*
 * Runs a phone-and-SMS-code sign-up screen: initViews builds the clickable agreement text and
 * wires the countdown button, and onClick turns button taps into UserRequest calls. Getting a code
 * first checks the number with UserBiz.isPhone, then asks the server to send an SMS, and starts
 * the countdown only after that succeeds. Registering needs a non-empty phone and code and closes
 * the screen on success. Failures in either path are only logged.
 */
package com.velderen.app.view.activity.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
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
import com.velderen.base.view.BaseActivity;
import com.velderen.component.bean.ResponseBean;
import com.velderen.component.widget.TimerButton;
import com.velderen.http.HttpCallback;
import com.velderen.http.request.UserRequest;
import com.velderen.utils.LogUtils;
import com.velderen.utils.ResUtil;
import com.velderen.utils.ViewUtils;

import java.text.MessageFormat;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.register_phone)
    EditText editPhone;
    @BindView(R.id.clear_phone)
    ImageView imageClearPhone;
    @BindView(R.id.register_verify)
    EditText editVerify;
    @BindView(R.id.btn_get_verify)
    TimerButton btnGetVerify;
    @BindView(R.id.register)
    Button btnRegister;
    @BindView(R.id.to_login)
    TextView txtToLogin;
    @BindView(R.id.other_register)
    LinearLayout layoutOtherRegister;
    @BindView(R.id.register_xieyi)
    TextView txtXieyi;
    /**
     * Last number read from the phone field; overwritten on every tap of either button.
     */
    private String phone;


    private UserRequest request;

    @Override
    protected int layoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        // Created before the click listeners below are attached, so onClick finds it set.
        request = new UserRequest();
        String toLoginString = "已有账号？立即登录";
        // The range 5 to the text length (9) covers the last four characters, 立即登录; tapping them
        // finishes this screen.
        ViewUtils.setTextViewDraw(txtToLogin, toLoginString, 5, toLoginString.length(), R.color.themeColor, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        String xieyiString = "登录即代表已阅读并同意《注册协议》、《隐私政策》";

        SpannableStringBuilder style = new SpannableStringBuilder(xieyiString);

        //注册协议文字部分点击事件响应
        ClickableSpan registerClick = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                LogUtils.e("onclick", "注册");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ResUtil.getColor(R.color.themeColor));
                ds.setUnderlineText(false);
            }
        };
        // Indices are hard-coded. In the 24-character text, 11 to 17 spans 《注册协议》 and 18 to 24
        // spans 《隐私政策》, with the 、 at 17 left plain, so any wording change needs new offsets.
        style.setSpan(registerClick,11,17,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //隐私政策文字部分点击事件响应
        ClickableSpan privacyClick = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                LogUtils.e("onclick", "隐私");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ResUtil.getColor(R.color.themeColor));
                ds.setUnderlineText(false);
            }
        };
        style.setSpan(privacyClick,18,xieyiString.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //文字显示
        txtXieyi.setMovementMethod(LinkMovementMethod.getInstance());
        // The LinkMovementMethod must be installed on the view; without it the ClickableSpans
        // would draw in theme color but ignore taps.
        txtXieyi.setText(style);

        btnGetVerify.setTimerListener(new TimerButton.TimerListener() {
            @Override
            public void onTick(TimerButton button, long millisUntilFinished) {
                // Integer division drops the remainder: 59,800 ms left shows 倒计时(59s).
                button.setText(MessageFormat.format("倒计时({0}s", millisUntilFinished / 1000L) + ")");
            }

            @Override
            public void onFinish(TimerButton button) {
                // Restores the idle label once the countdown ends.
                button.setText("获取验证码");
            }
        });
        btnRegister.setOnClickListener(this);
        btnGetVerify.setOnClickListener(this);
    }

    /**
     * Nothing to load; all setup happens in initViews.
     */
    @Override
    protected void initDatas() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_get_verify:
                phone = editPhone.getText().toString();
                // An invalid number is only logged; no request is sent and the timer does not
                // start.
                if (!UserBiz.isPhone(phone)) {
                    LogUtils.e("not phone", "not phone");
                } else {
                    request.sendSMSCode(phone, new HttpCallback(this, false) {
                        @Override
                        public void successed(ResponseBean baseBean) {
                            LogUtils.e("send success", "send success");
                            // The countdown begins only after the server accepts the request, so a
                            // failed send starts no countdown.
                            btnGetVerify.startTimer();
                        }

                        @Override
                        public void failed(String message) {
                            LogUtils.e("not phone", message);
                        }
                    });
                }
                break;
            case R.id.register:
                phone = editPhone.getText().toString();
                String code = editVerify.getText().toString();
                // Requires both fields to be non-empty; if either is empty, the else branch only
                // logs.
                if(!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code)) {
                    request.register(phone, code, new HttpCallback(this, false) {
                        @Override
                        public void successed(ResponseBean baseBean) {
                            // Success closes the screen; the response body is not read.
                            finish();
                        }

                        @Override
                        public void failed(String message) {
                            LogUtils.e("register error", message);
                        }
                    });
                } else {
                    LogUtils.e("error", "phone || code error");
                }
                break;
            default:
                break;
        }
    }
}
