/*
 * Reads colors and strings through the application context, so callers need no context of their
 * own; ContextCompat also resolves colors below API 23.
 */
package com.velderen.utils;

import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;

import com.velderen.app.App;

/**
 * Description: 资源读取
 */
public class ResUtil {

    public static int getColor(@ColorRes int colorRes) {
        return ContextCompat.getColor(App.getContext(), colorRes);
    }

    public static String getString(@StringRes int stringRes) {
        return App.getContext().getString(stringRes);
    }
}
