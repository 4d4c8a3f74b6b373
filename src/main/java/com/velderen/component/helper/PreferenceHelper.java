/*
 * Reads and writes long values in one private preferences file, reopened through App's stored
 * context on each call.
 */
package com.velderen.component.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.velderen.app.App;

/**
 * Description: 通用的SharedPreferences读写
 */
public class PreferenceHelper {

    private static final String PREFERENCE_NAME = "velderen_preference";

    private static SharedPreferences getPreferences() {
        // App.getContext() is set in App.onCreate, so a call before that fails with a
        // NullPointerException.
        return App.getContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns 0 when nothing is stored under key.
     */
    public static long getLong(String key) {
        return getPreferences().getLong(key, 0L);
    }

    public static void putLong(String key, long value) {
        // apply writes to disk in the background, yet getLong sees the new value at once.
        getPreferences().edit().putLong(key, value).apply();
    }
}
