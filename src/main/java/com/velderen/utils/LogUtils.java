/*
 * Forwards to android.util.Log only while the constant isDebug is true; as set to false, d and e
 * print nothing.
 */
package com.velderen.utils;

import android.util.Log;

public class LogUtils {

    public static final boolean isDebug = false;
    public static void d(String tag, String msg) {
        if (isDebug) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (isDebug) {
            Log.e(tag, msg);
        }
    }

}
