/*
 * Builds a new client on each call, with 10-second connect and read timeouts and an interceptor
 * that stamps the access-token header on every outgoing request.
 */
package com.velderen.http;

import com.velderen.component.helper.UserHelper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * The client for the API calls: every request carries the session's access-token header.
 */
public class OkHttpUtil {

    public static OkHttpClient getOkHttpClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // The token is read when each request is sent, not when the client is
                        // built, so a later login applies. header() replaces any access-token
                        // already set.
                        return chain.proceed(chain.request().newBuilder()
                                .header("access-token", UserHelper.getToken())
                                .build());
                    }
                })
                .build();
    }
}
