/*
 * Stand-in for the Alipay SDK's H5PayResultModel (the SDK is not served by any package registry):
 * the answer handed to H5PayCallback by the stand-in PayTask.
 */
package com.alipay.sdk.util;

public class H5PayResultModel {

    private final String resultCode;

    public H5PayResultModel(String resultCode) {
        this.resultCode = resultCode;
    }

    /** Payment result code, e.g. "9000" paid, "4000" failed or unpaid. */
    public String getResultCode() {
        return resultCode;
    }
}
