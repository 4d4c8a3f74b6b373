/*
 * Turns a ResponseBean subscriber into two callbacks. A status of 200 goes to successed. Statuses
 * 401, 402, 403 and 405 start LoginActivity and then call ActivityHelper's finishAllActivity. Any
 * other status, or a transport error, reaches failed as a message string.
 */
package com.velderen.http;

import android.content.Context;
import android.content.Intent;

import com.velderen.app.view.activity.user.LoginActivity;
import com.velderen.component.bean.ResponseBean;
import com.velderen.component.helper.ActivityHelper;

public abstract class HttpCallback extends HttpSubscriber<ResponseBean>
{

    Context context;

    public HttpCallback(Context context, boolean isShowDialog) {
        super(context, isShowDialog);
        this.context = context;
    }

    @Override
    public void onSuccess(ResponseBean object) {

        // The status is compared exactly, so 201 or 204 counts as failure and passes the server's
        // msg to failed.
        if (object.getStatus() == 200) {
            successed(object);
        } else if (object.getStatus() == 401 || object.getStatus() == 402 || object.getStatus() == 403 || object.getStatus() == 405) {
            // these statuses send the user back to the login screen
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
            ActivityHelper.getAppManage().finishAllActivity();
        } else {
            failed(object.getMsg());
        }
    }

    public abstract void successed(ResponseBean object);

    public abstract void failed(String errorMsg);


    @Override
    public void onError(String errorMsg) {
        // Transport errors share the failed path, so subclasses handle one failure callback.
        failed(errorMsg);
    }

    @Override
    public void onFinish() {
    }
}
