/*
 * Lets the user change the login password. Each of the three entry fields has an eye icon that
 * toggles whether its text is masked. A button checks the input locally before sending the old and
 * new password through UserRequest. All taps arrive at the single onClick, which switches on the
 * view id, and the activity itself is the listener for the four clickable views. Each field's
 * masking state is kept in its own boolean flag, so the three toggles work independently.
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
import com.velderen.base.view.BaseActivity;
import com.velderen.component.bean.ResponseBean;
import com.velderen.http.HttpCallback;
import com.velderen.http.request.UserRequest;
import com.velderen.utils.ToastUtils;

public class ChangeLoginPasswordActivity extends BaseActivity {

    @BindView(R.id.change_old_password) EditText editOldPassword;
    @BindView(R.id.change_new_password) EditText editNewPassword;
    @BindView(R.id.change_confirm_new_password) EditText editConfirmNewPassword;
    @BindView(R.id.old_show_password)
    ImageView imageOldSHOW;
    @BindView(R.id.new_show_password)
    ImageView imageNewSHOW;
    @BindView(R.id.confirm_new_show_password)
    ImageView imageConfirmNewSHOW;
    @BindView(R.id.change_button)
    Button btnResetPassword;

    /**
     * A flag that is true means the next tap on that eye will reveal the text; each flag starts
     * true and is flipped after every tap.
     */
    private boolean oldSHOW = true;
    private boolean newSHOW = true;
    private boolean confirmSHOW = true;

    @Override
    protected int layoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        this.setTitle("修改登录密码");

        // Passing this works because the activity serves as a View.OnClickListener, with onClick
        // below as its handler.
        imageOldSHOW.setOnClickListener(this);
        imageNewSHOW.setOnClickListener(this);
        imageConfirmNewSHOW.setOnClickListener(this);

        btnResetPassword.setText("重置登录密码");
        btnResetPassword.setOnClickListener(this);
    }

    @Override
    protected void initDatas() {

    }

    @Override
    public void onClick(View view) {
        // Ids not listed fall through the switch and do nothing.
        switch (view.getId()){
            case R.id.old_show_password:
                // Reveal branch: HideReturnsTransformationMethod shows the characters and the icon
                // switches to the normal image. The else branch restores
                // PasswordTransformationMethod masking with the selected image, so tapping twice
                // returns a field to its starting state.
                if(oldSHOW) {
                    imageOldSHOW.setImageResource(R.mipmap.icon_left_eye_normal);
                    editOldPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    imageOldSHOW.setImageResource(R.mipmap.icon_left_eye_selected);
                    editOldPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                oldSHOW = !oldSHOW;
                break;
            case R.id.new_show_password:
                if(newSHOW) {
                    imageNewSHOW.setImageResource(R.mipmap.icon_left_eye_normal);
                    editNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    imageNewSHOW.setImageResource(R.mipmap.icon_left_eye_selected);
                    editNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                newSHOW = !newSHOW;
                break;
            case R.id.confirm_new_show_password:
                if(confirmSHOW) {
                    imageConfirmNewSHOW.setImageResource(R.mipmap.icon_left_eye_normal);
                    editConfirmNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    imageConfirmNewSHOW.setImageResource(R.mipmap.icon_left_eye_selected);
                    editConfirmNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                confirmSHOW = !confirmSHOW;
                break;
            case R.id.change_button:
                String oldPassword = editOldPassword.getText().toString();
                String newPassword = editNewPassword.getText().toString();
                String confirmPassword = editConfirmNewPassword.getText().toString();

                // Any empty field stops here with a toast and no request is sent. The check uses
                // TextUtils.isEmpty, so a field holding only spaces still passes.
                if(TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(confirmPassword)) {
                    ToastUtils.show(this, "password is null");
                } else {
                    // The new password must match its confirmation exactly, case and whitespace
                    // included, before anything is sent.
                    if(!newPassword.equals(confirmPassword)) {
                        ToastUtils.show(this, "新密码不统一");
                    } else {
                        new UserRequest().changeLoginPassword(oldPassword, newPassword, new HttpCallback(this, false) {
                            @Override
                            public void successed(ResponseBean bean) {
                                // On success the server's message is shown and the activity
                                // closes, returning to the previous screen.
                                ToastUtils.show(ChangeLoginPasswordActivity.this.getActivity(), bean.getMsg());
                                ChangeLoginPasswordActivity.this.finish();
                            }

                            @Override
                            public void failed(String msg) {

                            }
                        });
                    }

                }
                break;
        }
    }
}
