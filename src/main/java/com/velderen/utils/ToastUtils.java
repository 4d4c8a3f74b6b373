package com.velderen.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.velderen.app.App;

/**
 * Description: Toast提示
 */
public class ToastUtils {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Shows msg briefly. Empty text shows nothing; a call off the main thread is posted to it, and
     * a null context falls back to the application context.
     */
    public static void show(Context context, final String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        final Context ctx = context != null ? context.getApplicationContext() : App.getContext();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
        } else {
            MAIN_HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
