/*
 * Signs in, reaches the settings screen from the 消息 tab and logs out. Logging out must finish both
 * the settings and main screens, open the login screen, and clear the token and the stored user's
 * phone. A later launch that lands on login shows that no session was kept.
 */
package com.velderen.user;

import com.velderen.AppTestBase;
import com.velderen.R;
import com.velderen.app.view.activity.main.MainActivity;
import com.velderen.app.view.activity.user.LoginActivity;
import com.velderen.app.view.activity.user.SettingActivity;
import com.velderen.component.helper.UserHelper;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Job 7: 消息 → SettingActivity → log out: the session is gone and the next start asks to log in.
 */
public class SettingTest extends AppTestBase {

    @Test
    public void logoutFromSettingsEndsTheSession() {
        MainActivity main = signIn(VERIFIED, PASSWORD);
        click(main, R.id.tab_main_news);
        click(main, R.id.message_open);
        SettingActivity setting = next(SettingActivity.class);
        click(setting, R.id.set_logout);
        next(LoginActivity.class);
        assertTrue(setting.isFinishing());
        assertTrue(main.isFinishing());
        assertEquals("", UserHelper.getToken());
        assertNull(UserHelper.getUser().getPhone());

        // A second start must show the login screen again.
        launch();
        next(LoginActivity.class);
    }
}
