/*
 * Pins the rules that the account screens depend on. UserBiz checks and masks phone numbers.
 * HttpCallback routes a response by its status: 200 goes to successed, 400 and 500 go to failed
 * with the server message, and 401 to 403 and 405 start LoginActivity and finish the screens it
 * tracks. A network error goes to failed with its message. UserHelper keeps the token, the user
 * and the certification flag until logout. Recorder captures the branch taken as a string, so each
 * case is a single equality check.
 */
package com.velderen.user;

import android.app.Activity;

import com.velderen.AppTestBase;
import com.velderen.app.biz.UserBiz;
import com.velderen.app.view.activity.user.LoginActivity;
import com.velderen.component.bean.ResponseBean;
import com.velderen.component.bean.UserBean;
import com.velderen.component.helper.ActivityHelper;
import com.velderen.component.helper.UserHelper;
import com.velderen.http.HttpCallback;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The rules the account jobs rest on: phone numbers, HttpCallback's status branches and the
 * session kept by UserHelper.
 */
public class AccountRulesTest extends AppTestBase {

    @Test
    public void phoneNumbersAreCheckedAndMasked() {
        // Both valid numbers have 11 digits and start with 1; the bad list rejects null, empty, a
        // wrong second digit, 10 or 12 digits, a letter, a leading space and a leading 2.
        assertTrue(UserBiz.isPhone("13800000001"));
        assertTrue(UserBiz.isPhone("19912345678"));
        for (String bad : new String[]{null, "", "12800000001", "1380000000", "138000000012", "1380000000a",
                " 13800000001", "23800000001"}) {
            assertFalse(bad, UserBiz.isPhone(bad));
        }
        // Masking keeps 138 and 0001 around four stars; null gives "", and a 10-digit input is
        // returned unchanged.
        assertEquals("138****0001", UserBiz.formatPhone("13800000001"));
        assertEquals("", UserBiz.formatPhone(null));
        assertEquals("1380000000", UserBiz.formatPhone("1380000000"));
    }

    @Test
    public void callbackBranchesOnTheStatus() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals("ok", answer(screen, 200, "ok"));
        assertEquals("failed:账号或密码错误", answer(screen, 400, "账号或密码错误"));
        assertEquals("failed:服务器内部错误", answer(screen, 500, "服务器内部错误"));
        // For each logout status, a fresh screen is registered with the app manager, so the test
        // can see that it is finished while LoginActivity is started.
        for (int status : new int[]{401, 402, 403, 405}) {
            Activity open = Robolectric.buildActivity(Activity.class).setup().get();
            ActivityHelper.getAppManage().addActivity(open);
            // seen stays "" because neither successed nor failed is called on these statuses.
            assertEquals("", answer(screen, status, "请先登录"));
            assertEquals(LoginActivity.class.getName(), nextStartedScreen().getComponent().getClassName());
            assertTrue(open.isFinishing());
        }
        Recorder network = new Recorder(screen);
        // The IOException's message, "timeout", is what reaches failed.
        network.onError(new IOException("timeout"));
        assertEquals("failed:timeout", network.seen);
    }

    @Test
    public void sessionKeepsTokenAndUserUntilLogout() {
        // Logging out first clears any session left by another test.
        UserHelper.logout();
        assertEquals("", UserHelper.getToken());
        // After logout getUser still returns a user object, but with no phone.
        assertNull(UserHelper.getUser().getPhone());
        assertFalse(UserHelper.isCertification());

        UserHelper.putToken("t-1");
        UserBean user = new UserBean();
        user.setId("10002");
        user.setPhone(UNVERIFIED);
        UserHelper.login(user);
        assertEquals("t-1", UserHelper.getToken());
        assertEquals("10002", UserHelper.getUserId());
        assertEquals(UNVERIFIED, UserHelper.getUser().getPhone());
        // A token and a signed-in user are not enough for certification while the user has no ID
        // card number.
        assertFalse(UserHelper.isCertification());
        user.setIdCardNo("330106199003151234");
        UserHelper.putUserInfo(user);
        // Certification follows the stored user's ID card number once putUserInfo saves it.
        assertTrue(UserHelper.isCertification());

        UserHelper.logout();
        assertEquals("", UserHelper.getToken());
        // After logout the token reads as "" while the user id reads as null.
        assertNull(UserHelper.getUserId());
        assertFalse(UserHelper.isCertification());
    }

    private static String answer(Activity screen, int status, String msg) {
        ResponseBean bean = new ResponseBean();
        bean.setStatus(status);
        bean.setMsg(msg);
        Recorder callback = new Recorder(screen);
        // onSuccess is given the bean directly, so the status alone decides the branch.
        callback.onSuccess(bean);
        return callback.seen;
    }

    /** Records which branch the callback took: the message of successed, or failed:msg. */
    private static final class Recorder extends HttpCallback {
        /**
         * An empty value means neither branch ran.
         */
        String seen = "";

        Recorder(Activity screen) {
            super(screen, false);
        }

        @Override
        public void successed(ResponseBean bean) {
            seen = bean.getMsg();
        }

        @Override
        public void failed(String msg) {
            seen = "failed:" + msg;
        }
    }
}
