package com.velderen.component.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.velderen.app.App;
import com.velderen.component.bean.UserBean;

/**
 * The session: the access token and the signed-in user, kept in SharedPreferences.
 */
public class UserHelper {
    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER = "user";

    private static SharedPreferences preferences() {
        return App.getContext().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    /**
     * The token the server gave at login, or "" when nobody is signed in.
     */
    public static String getToken() {
        return preferences().getString(KEY_TOKEN, "");
    }

    public static void putToken(String token) {
        preferences().edit().putString(KEY_TOKEN, token).apply();
    }

    /**
     * The stored user; an empty one when none is stored, never null.
     */
    public static UserBean getUser() {
        String json = preferences().getString(KEY_USER, "");
        UserBean user = TextUtils.isEmpty(json) ? null : JSON.parseObject(json, UserBean.class);
        return user == null ? new UserBean() : user;
    }

    public static void putUserInfo(UserBean user) {
        preferences().edit().putString(KEY_USER, JSON.toJSONString(user)).apply();
    }

    /**
     * Keeps the user that userInfo answered after the token was stored.
     */
    public static void login(UserBean user) {
        putUserInfo(user);
    }

    public static void logout() {
        preferences().edit().remove(KEY_TOKEN).remove(KEY_USER).apply();
    }

    public static String getUserId() {
        return getUser().getId();
    }

    /**
     * The user has verified the identity once an ID-card number is on the account.
     */
    public static boolean isCertification() {
        return !TextUtils.isEmpty(getUser().getIdCardNo());
    }
}
