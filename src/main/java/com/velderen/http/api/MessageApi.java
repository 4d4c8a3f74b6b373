/*
 * Declares one paged endpoint that fetches the message list as an Observable<ResponseBean>.
 */
package com.velderen.http.api;

import com.velderen.component.bean.ResponseBean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface MessageApi
{
    @GET("/api/message/list")
    Observable<ResponseBean> getMessageList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);
}
