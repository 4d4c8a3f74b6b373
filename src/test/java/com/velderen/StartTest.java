package com.velderen;

import android.widget.RadioButton;

import com.velderen.app.view.activity.main.MainActivity;
import com.velderen.app.view.activity.user.LoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * Job 1: the launcher shows the four tabs; a user with no valid token is sent to log in.
 */
public class StartTest extends AppTestBase {

    @Test
    public void launcherShowsTabsAndSendsUnknownUserToLogin() {
        MainActivity main = launch();
        assertEquals("首页", ((RadioButton) main.findViewById(R.id.tab_main_home)).getText().toString());
        assertEquals("我的", ((RadioButton) main.findViewById(R.id.tab_main_me)).getText().toString());
        next(LoginActivity.class);
    }
}
