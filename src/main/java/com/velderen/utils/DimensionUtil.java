/*
 * Converts dp to pixels and reads the screen size, through either a context passed in or the
 * application context.
 */
package com.velderen.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import com.velderen.app.App;

/**
 * Description: 尺寸转换与屏幕尺寸
 */
public class DimensionUtil {

    public static int dip2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive results to the nearest pixel: 3 dp at density
        // 1.5 gives 4.5 + 0.5 = 5 px.
        return (int) (dpValue * density + 0.5f);
    }

    public static int getPxByDp(int dp) {
        return dip2px(App.getContext(), dp);
    }

    /**
     * 屏幕宽度, in px
     */
    public static int getScreenWidth() {
        return getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕高度, in px
     */
    public static int getScreenHeight() {
        return getDisplayMetrics().heightPixels;
    }

    private static DisplayMetrics getDisplayMetrics() {
        return App.getContext().getResources().getDisplayMetrics();
    }
}
