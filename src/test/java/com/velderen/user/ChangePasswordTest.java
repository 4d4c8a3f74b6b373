/*
 * Drives the change-password screen from two entry points after signing in. fill types the old,
 * new and confirm fields and taps the button, and each test then reads the toast or whether the
 * screen is finishing. A successful change is proven when the old password stays on a fresh login
 * screen and the new one signs in. Refused changes are proven when the original password still
 * signs in.
 */
package com.velderen.user;

import com.velderen.AppTestBase;
import com.velderen.R;
import com.velderen.app.view.activity.main.MainActivity;
import com.velderen.app.view.activity.user.ChangeLoginPasswordActivity;
import com.velderen.app.view.activity.user.LoginActivity;
import com.velderen.app.view.activity.user.PersonInfoActivity;
import com.velderen.app.view.activity.user.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Job 5: changing the login password, from 我的 → PersonInfo and from 我的 → Setting.
 */
public class ChangePasswordTest extends AppTestBase {

    @Test
    public void seededUserChangesThePasswordFromPersonInfo() {
        MainActivity main = signIn(VERIFIED, PASSWORD);
        click(main, R.id.tab_main_me);
        click(main, R.id.me_phone);
        PersonInfoActivity info = next(PersonInfoActivity.class);
        click(info, R.id.info_password_layout);
        ChangeLoginPasswordActivity change = next(ChangeLoginPasswordActivity.class);
        fill(change, PASSWORD, "changed-5", "changed-5");
        waitToast("密码修改成功");
        assertTrue(change.isFinishing());

        // A fresh login screen, so this check does not depend on the finished change screen.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_phone, VERIFIED);
        type(login, R.id.password, PASSWORD);
        click(login, R.id.btn_login);
        settle();
        // Still open: the old password no longer logs in.
        assertFalse(login.isFinishing());
        signIn(VERIFIED, "changed-5");
    }

    /** An empty field and a mismatch have their toasts; a wrong old password is refused silently. */
    @Test
    public void refusedChangesFromSettingKeepTheScreen() {
        MainActivity main = signIn(UNVERIFIED, PASSWORD);
        click(main, R.id.tab_main_me);
        click(main, R.id.me_setting);
        SettingActivity setting = next(SettingActivity.class);
        click(setting, R.id.set_change_login_password);
        ChangeLoginPasswordActivity change = next(ChangeLoginPasswordActivity.class);

        fill(change, PASSWORD, "", "changed-5");
        waitToast("password is null");
        fill(change, PASSWORD, "changed-5", "changed-6");
        waitToast("新密码不统一");
        // With a wrong old password and matching new fields no toast is awaited; only the
        // unfinished screen and the absence of a started screen are checked.
        fill(change, "wrong-old", "changed-5", "changed-5");
        settle();
        assertFalse(change.isFinishing());
        assertNull(nextStartedScreen());
        // Signing in with the original password shows that none of the three attempts changed it.
        signIn(UNVERIFIED, PASSWORD);
    }

    /**
     * Each call overwrites all three fields, so an earlier attempt leaves nothing behind.
     */
    private static void fill(ChangeLoginPasswordActivity change, String old, String password, String confirm) {
        type(change, R.id.change_old_password, old);
        type(change, R.id.change_new_password, password);
        type(change, R.id.change_confirm_new_password, confirm);
        click(change, R.id.change_button);
    }
}
