/*
 * Fetches paged messages through MessageApi and delivers the result to the HttpCallback after
 * RxHelper.schedulersThread().
 */
package com.velderen.http.request;

import com.velderen.http.HttpCallback;
import com.velderen.http.RequestEngine;
import com.velderen.http.RxHelper;
import com.velderen.http.api.MessageApi;

public class MessageRequest {
    private MessageApi api = RequestEngine.getInstance().getServer(MessageApi.class);

    /**
     * pageNo and pageSize pass through unchecked.
     */
    public void getMessageList(int pageNo, int pageSize, HttpCallback callback) {
        api.getMessageList(pageNo, pageSize)
                .compose(RxHelper.schedulersThread())
                .subscribe(callback);
    }
}
