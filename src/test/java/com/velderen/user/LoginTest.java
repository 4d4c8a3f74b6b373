/*
 * Logs in from the app's start and checks the session kept by UserHelper and the masked phone on
 * the 我的 tab. It then feeds refused attempts to the same login screen. Each refused attempt must
 * leave the screen open, start no other screen and keep the token empty.
 */
package com.velderen.user;

import android.widget.TextView;

import com.velderen.AppTestBase;
import com.velderen.R;
import com.velderen.app.view.activity.main.MainActivity;
import com.velderen.app.view.activity.user.LoginActivity;
import com.velderen.component.helper.UserHelper;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Job 2: logging in from the app's start, and the attempts the login screen turns away.
 */
public class LoginTest extends AppTestBase {

    @Test
    public void seededUserLogsInFromStartAndMeShowsTheUser() {
        launch();
        LoginActivity login = next(LoginActivity.class);
        type(login, R.id.login_phone, VERIFIED);
        type(login, R.id.password, PASSWORD);
        click(login, R.id.btn_login);

        MainActivity main = next(MainActivity.class);
        assertTrue(login.isFinishing());
        assertFalse(UserHelper.getToken().isEmpty());
        // The stored user may be filled after the main screen opens, so its phone is polled rather
        // than read once.
        waitUntil(() -> VERIFIED.equals(UserHelper.getUser().getPhone()));
        // The id is expected to match the seeded VERIFIED user.
        assertEquals("10001", UserHelper.getUserId());
        assertTrue(UserHelper.isCertification());

        click(main, R.id.tab_main_me);
        // The 我的 tab shows the phone with its middle four digits masked.
        assertEquals("138****0001", ((TextView) main.findViewById(R.id.me_phone)).getText().toString());
    }

    /** A wrong password, an unknown phone, a bad phone or an empty field: only logged, so the screen stays. */
    @Test
    public void refusedAttemptsStayOnTheLoginScreen() {
        LoginActivity login = launchLogin();
        // Phone and password pairs: wrong password, unregistered phone, ten-digit phone, empty
        // password, empty phone.
        String[][] attempts = {{VERIFIED, "wrong-1"}, {"13900000009", PASSWORD}, {"1380000000", PASSWORD},
                {VERIFIED, ""}, {"", PASSWORD}};
        for (String[] attempt : attempts) {
            type(login, R.id.login_phone, attempt[0]);
            type(login, R.id.password, attempt[1]);
            click(login, R.id.btn_login);
            settle();
            // The failure message names the pair, e.g. VERIFIED's phone followed by "/wrong-1".
            assertFalse(attempt[0] + "/" + attempt[1], login.isFinishing());
            assertNull(nextStartedScreen());
            assertEquals("", UserHelper.getToken());
        }
    }

    private static LoginActivity launchLogin() {
        launch();
        return next(LoginActivity.class);
    }
}
