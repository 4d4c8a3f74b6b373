/*
 * Stand-in for the Alipay SDK's H5PayCallback (the SDK is not served by any package registry):
 * the callback of the stand-in PayTask.
 */
package com.alipay.sdk.app;

import com.alipay.sdk.util.H5PayResultModel;

public interface H5PayCallback {

    /** Called on the main thread with the outcome of an intercepted payment. */
    void onPayResult(H5PayResultModel result);
}
