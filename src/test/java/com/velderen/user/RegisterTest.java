/*
 * Registers a phone that is not seeded, gives it a password through the forgotten-password screen,
 * and logs in with it. It then checks the masked phone on 我的. The second test feeds a bad and a
 * taken phone to the get-code step, and an empty and a wrong code to the register step. Codes come
 * from backend.lastSmsCode, which the refusal test expects to be null for a phone that was sent no
 * code.
 */
package com.velderen.user;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.velderen.AppTestBase;
import com.velderen.R;
import com.velderen.app.view.activity.main.MainActivity;
import com.velderen.app.view.activity.user.ForgetPasswordActivity;
import com.velderen.app.view.activity.user.LoginActivity;
import com.velderen.app.view.activity.user.RegisterActivity;
import com.velderen.component.helper.UserHelper;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Job 3: a new phone registers with the SMS code, sets its password through the reset screen
 * (a new account has none) and logs in.
 */
public class RegisterTest extends AppTestBase {
    /**
     * Eleven digits and not one of the seeded users, so it can register.
     */
    private static final String PHONE = "13912345678";

    @Test
    public void newAccountRegistersSetsItsPasswordAndLogsIn() {
        launch();
        LoginActivity login = next(LoginActivity.class);
        RegisterActivity register = openRegister(login);
        type(register, R.id.register_phone, PHONE);
        click(register, R.id.btn_get_verify);
        settle();
        // The get-code button is disabled once a code is sent.
        assertFalse(register.findViewById(R.id.btn_get_verify).isEnabled());
        type(register, R.id.register_verify, backend.lastSmsCode(PHONE));
        click(register, R.id.register);
        settle();
        // Registering finishes the screen without logging in; the login screen beneath it is used
        // next.
        assertTrue(register.isFinishing());

        click(login, R.id.forget_password);
        ForgetPasswordActivity forget = next(ForgetPasswordActivity.class);
        type(forget, R.id.forget_phone, PHONE);
        click(forget, R.id.btn_forgetget_verify);
        waitToast("验证码已发送，请查收短信");
        type(forget, R.id.forget_verify, backend.lastSmsCode(PHONE));
        type(forget, R.id.forget_password, "first-pw");
        click(forget, R.id.btn_reset_password);
        waitToast("密码重置成功，请重新登录");
        assertTrue(forget.isFinishing());

        type(login, R.id.login_phone, PHONE);
        type(login, R.id.password, "first-pw");
        click(login, R.id.btn_login);
        MainActivity main = next(MainActivity.class);
        // Polled, since the stored user may be filled after the main screen opens.
        waitUntil(() -> PHONE.equals(UserHelper.getUser().getPhone()));
        click(main, R.id.tab_main_me);
        assertEquals("139****5678", ((TextView) main.findViewById(R.id.me_phone)).getText().toString());
    }

    /** A bad or taken phone sends no code; an empty or wrong code registers nobody. All only logged. */
    @Test
    public void refusedRegistrationsStayOnTheScreen() {
        launch();
        RegisterActivity register = openRegister(next(LoginActivity.class));
        // A ten-digit phone and an already registered one; neither may disable the button or
        // record a code.
        for (String phone : new String[]{"1391234567", VERIFIED}) {
            type(register, R.id.register_phone, phone);
            click(register, R.id.btn_get_verify);
            settle();
            assertTrue(phone, register.findViewById(R.id.btn_get_verify).isEnabled());
            assertNull(backend.lastSmsCode(phone));
        }
        type(register, R.id.register_phone, PHONE);
        click(register, R.id.btn_get_verify);
        settle();
        String code = backend.lastSmsCode(PHONE);
        // First an empty code, then one that differs from the sent code: "111111" if the code is
        // "000000", otherwise "000000".
        for (String wrong : new String[]{"", code.equals("000000") ? "111111" : "000000"}) {
            type(register, R.id.register_verify, wrong);
            click(register, R.id.register);
            settle();
            assertFalse(wrong, register.isFinishing());
        }
        // None of the refused attempts started a screen.
        assertNull(nextStartedScreen());
    }

    /** Taps 立即注册, the link part of the login screen's register line. */
    private static RegisterActivity openRegister(LoginActivity login) {
        // The register line is Spanned text whose first ClickableSpan is the register link.
        // Calling its onClick stands for a tap on that part.
        TextView link = login.findViewById(R.id.to_register);
        Spanned text = (Spanned) link.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(link);
        return next(RegisterActivity.class);
    }
}
