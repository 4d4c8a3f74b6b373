/*
 * Hands out Retrofit service implementations from one lazily created engine, whose Retrofit
 * instance comes from RetrofitUtil.
 */
package com.velderen.http;

import retrofit2.Retrofit;

public class RequestEngine
{

    private static RequestEngine instance;

    private static Retrofit mRetrofit;

    public RequestEngine() {
        mRetrofit = RetrofitUtil.getRetrofit();
    }


    public static RequestEngine getInstance()
    {
        if (instance == null) {
            synchronized (RequestEngine.class) {
                if (instance == null) {
                    instance = new RequestEngine();
                }
            }
        }
        return instance;
    }

    /**
     * Each call builds a new proxy for the given interface, for example getServer(UserApi.class).
     */
    public <T> T getServer(Class<T> server) {
        return mRetrofit.create(server);
    }

}
