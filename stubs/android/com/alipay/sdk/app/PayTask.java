/*
 * Stand-in for the Alipay SDK's PayTask (the SDK is not served by any package registry). There is
 * no payment service here: a payment page of alipay.com is taken over and answered, on the main
 * thread, with result code "4000" (failed, nothing paid). Only a test may choose the next answer,
 * through setNextResultCodeForTest.
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.util.H5PayResultModel;

public class PayTask {

    /** The answer when nothing was paid. */
    private static final String UNPAID = "4000";

    /** The answer to the next intercepted payment only; null means UNPAID. */
    private static volatile String nextResultCode;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public PayTask(Activity activity) {
    }

    /**
     * For tests only: the result code the next intercepted payment answers with. It is used once;
     * later payments answer "4000" again.
     */
    public static void setNextResultCodeForTest(String code) {
        nextResultCode = code;
    }

    /**
     * Takes over the URL if it is an alipay.com page and answers through the callback. Returns
     * false for any other URL, which the caller then loads itself. isShowPayLoading has no effect:
     * nothing is shown.
     */
    public boolean payInterceptorWithUrl(String url, boolean isShowPayLoading, final H5PayCallback callback) {
        if (!isAlipayUrl(url)) {
            return false;
        }
        String code;
        synchronized (PayTask.class) {
            code = nextResultCode != null ? nextResultCode : UNPAID;
            nextResultCode = null;
        }
        final H5PayResultModel result = new H5PayResultModel(code);
        if (callback != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onPayResult(result);
                }
            });
        }
        return true;
    }

    private static boolean isAlipayUrl(String url) {
        if (url == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        return host != null && (host.equals("alipay.com") || host.endsWith(".alipay.com"));
    }
}
