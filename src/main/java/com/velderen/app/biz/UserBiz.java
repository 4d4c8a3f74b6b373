package com.velderen.app.biz;

import android.text.TextUtils;

/**
 * Text rules shared by the screens: null-safe text of server values and phone numbers.
 */
public class UserBiz {

    /**
     * The text of a server value; null becomes "".
     */
    public static String toString(Object object) {
        return object == null ? "" : object.toString();
    }

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isPhone(String phone) {
        return !TextUtils.isEmpty(phone) && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * Hides the middle four digits of a mobile number for display; other text is shown as is.
     */
    public static String formatPhone(String phone) {
        if (!isPhone(phone)) {
            return toString(phone);
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
