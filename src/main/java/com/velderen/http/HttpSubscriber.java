/*
 * Bridges an RxJava request to three callbacks. onStart may put up a progress dialog and each
 * value goes to onSuccess. The end event, error or completion, first closes the dialog and then
 * calls onFinish.
 */
package com.velderen.http;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import rx.Subscriber;

/**
 * A request's subscriber: shows a progress dialog while it runs when asked, hands the answer to
 * onSuccess and a failure's message to onError, then calls onFinish.
 */
public abstract class HttpSubscriber<T> extends Subscriber<T> {
    private Context context;
    private boolean isShowDialog;
    private ProgressDialog dialog;

    public HttpSubscriber(Context context, boolean isShowDialog) {
        this.context = context;
        this.isShowDialog = isShowDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A dialog needs a live activity window, so it is shown only for an Activity that is not
        // finishing; the user can cancel it.
        if (isShowDialog && context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog = ProgressDialog.show(context, null, "加载中...", true, true);
        }
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        dismiss();
        // A failure without a message is reported with the generic network-failure text.
        onError(e.getMessage() == null ? "网络连接失败" : e.getMessage());
        onFinish();
    }

    @Override
    public void onCompleted() {
        dismiss();
        onFinish();
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public abstract void onSuccess(T t);

    public abstract void onError(String errorMsg);

    public abstract void onFinish();
}
