/*
 * Presents the settings screen: initViews sets the title and routes clicks on seven views to this
 * activity's onClick, which dispatches on view id. Changing the login password opens
 * ChangeLoginPasswordActivity. Logging out calls UserHelper.logout() and then replaces the main
 * flow with LoginActivity.
 */
package com.velderen.app.view.activity.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.velderen.R;
import com.velderen.app.view.activity.main.MainActivity;
import com.velderen.base.view.BaseActivity;
import com.velderen.component.helper.ActivityHelper;
import com.velderen.component.helper.UserHelper;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.set_bind_wechat)
    RelativeLayout layoutBindVX;
    @BindView(R.id.set_change_pay_password)
    RelativeLayout layoutChangePayPassword;
    @BindView(R.id.set_change_login_password)
    RelativeLayout layoutChangeLoginPassword;
    @BindView(R.id.set_identity_verify)
    RelativeLayout layoutIdentityVerify;
    @BindView(R.id.set_about_application)
    RelativeLayout layoutAboutApp;
    @BindView(R.id.set_version)
    RelativeLayout layoutVersion;
    @BindView(R.id.set_version_number)
    TextView txtVersion;
    @BindView(R.id.set_logout)
    Button btnLogout;

    @Override
    protected int layoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        setTitle("设置");

        layoutBindVX.setOnClickListener(this);
        layoutChangePayPassword.setOnClickListener(this);
        layoutChangeLoginPassword.setOnClickListener(this);
        layoutIdentityVerify.setOnClickListener(this);
        layoutAboutApp.setOnClickListener(this);
        layoutVersion.setOnClickListener(this);
        btnLogout.setOnClickListener(this);
    }

    @Override
    protected void initDatas() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.set_change_login_password:
                toActivity(ChangeLoginPasswordActivity.class);
                break;

            case R.id.set_logout:
                // Order matters: log the user out, open the login screen, then finish MainActivity
                // through the activity manager and finish this screen, so neither of them remains
                // under the login screen.
                UserHelper.logout();
                toActivity(LoginActivity.class);
                ActivityHelper.getAppManage().finishActivity(MainActivity.class);
                finish();
                break;
            // Other registered views reach this branch and cause no action.
            default:
                break;
        }
    }
}
