/*
 * Lazily builds one Retrofit that reuses a single OkHttp client, with FastJson conversion and an
 * RxJava call adapter so the api interfaces can return Observable<ResponseBean>.
 */
package com.velderen.http;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

public abstract class RetrofitUtil
{
    /**
     * The host comes from the velderen.host system property or a fixed default. The appended slash
     * is required because Retrofit rejects a base URL whose path does not end in one.
     */
    private static final String Url  = System.getProperty("velderen.host", "https://203.0.113.1:8092") + "/";
    private static OkHttpClient mOkHttpClient;
    private static Retrofit mRetrofit;

    protected static Retrofit getRetrofit()
    {
        if (mRetrofit == null){
            if (mOkHttpClient == null){
                mOkHttpClient = OkHttpUtil.getOkHttpClient();
            }
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(Url)
                     .addConverterFactory(FastJsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(mOkHttpClient)
                    .build();

        }

        return mRetrofit;
    }


}
