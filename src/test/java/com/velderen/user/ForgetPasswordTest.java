/*
 * Walks the forgotten-password screen through its refusals and then a successful reset for a
 * seeded user. It proves the result on the login screen left underneath. The code typed comes from
 * backend.lastSmsCode, so the get-code step must run first.
 */
package com.velderen.user;

import com.velderen.AppTestBase;
import com.velderen.R;
import com.velderen.app.view.activity.main.MainActivity;
import com.velderen.app.view.activity.user.ForgetPasswordActivity;
import com.velderen.app.view.activity.user.LoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Job 4: a seeded user resets the forgotten password, after the screen has turned away an empty
 * form, an unknown phone and a wrong code with their messages.
 */
public class ForgetPasswordTest extends AppTestBase {

    @Test
    public void seededUserResetsTheForgottenPassword() {
        launch();
        LoginActivity login = next(LoginActivity.class);
        click(login, R.id.forget_password);
        ForgetPasswordActivity forget = next(ForgetPasswordActivity.class);

        click(forget, R.id.btn_reset_password);
        waitToast("请填写完整信息");
        type(forget, R.id.forget_phone, "13900000009");
        click(forget, R.id.btn_forgetget_verify);
        waitToast("该手机号未注册");
        // An unregistered phone leaves the get-code button enabled; after a sent code it is
        // disabled.
        assertTrue(forget.findViewById(R.id.btn_forgetget_verify).isEnabled());

        type(forget, R.id.forget_phone, UNVERIFIED);
        click(forget, R.id.btn_forgetget_verify);
        waitToast("验证码已发送，请查收短信");
        assertFalse(forget.findViewById(R.id.btn_forgetget_verify).isEnabled());
        String code = backend.lastSmsCode(UNVERIFIED);
        // Picks a code that surely differs from the real one: if the sent code is "000000" it
        // types "111111", otherwise "000000".
        type(forget, R.id.forget_verify, code.equals("000000") ? "111111" : "000000");
        type(forget, R.id.forget_password, "new-pw-2");
        click(forget, R.id.btn_reset_password);
        waitToast("验证码错误");
        assertFalse(forget.isFinishing());

        type(forget, R.id.forget_verify, code);
        click(forget, R.id.btn_reset_password);
        waitToast("密码重置成功，请重新登录");
        assertTrue(forget.isFinishing());

        // The login screen opened at the start is still under the finished reset screen, so it is
        // reused. The old password must fail before the new one opens MainActivity.
        type(login, R.id.login_phone, UNVERIFIED);
        type(login, R.id.password, PASSWORD);
        click(login, R.id.btn_login);
        settle();
        assertFalse(login.isFinishing());
        type(login, R.id.password, "new-pw-2");
        click(login, R.id.btn_login);
        next(MainActivity.class);
    }
}
