/*
 * Sends multipart POST uploads through one OkHttp client with 10-second connect, read and write
 * timeouts and BASIC-level logging to Log.i under the tag "http". The first upload compresses an
 * image and, only inside the compressor's success callback, posts it with a "side" field to the
 * ID-card upload path. The second posts an existing file with room, price, subscription and
 * optional discount fields to the sign upload path. Both put UserHelper's token in an
 * "access-token" header and take the host from the "velderen.host" system property or a fixed
 * fallback. Both enqueue the call and pass the parsed ResponseBean's status to successed or failed
 * on the HttpCallback.
 */
package com.velderen.http.file;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.velderen.app.biz.UserBiz;
import com.velderen.component.bean.ResponseBean;
import com.velderen.component.code.Code;
import com.velderen.component.helper.UserHelper;
import com.velderen.http.HttpCallback;
import com.velderen.utils.file.FileCompressUtils;
import com.velderen.utils.file.FileUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class FileUploadUtils {
    /**
     * Created by the first getInstance call and reused afterwards, so both upload methods share
     * one client.
     */
    private static FileUploadUtils utils = null;
    private static final String METHOD = "upload/img";
    public static FileUploadUtils getInstance() {
        if (utils == null) {
            utils = new FileUploadUtils();
        }
        return utils;
    }

    /**
     * Each of the three phases is limited to 10 seconds; BASIC logging writes only the request and
     * response lines, without headers or bodies.
     */
    private OkHttpClient mOkHttpClient = new OkHttpClient().newBuilder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .addInterceptor(new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String message) {
                    Log.i("http", message);
                }
            }).setLevel(HttpLoggingInterceptor.Level.BASIC))
            .build();

    /**
     * 压缩并上传文件
     *
     * @param side     side 字段
     * @param path     文件路径
     * @param fileName 文件名称
     * @param callback 结果回调
     */
    public void upload(String side, String path, String fileName, HttpCallback callback) {
        // The request is built inside onSuccess, so the posted file is the compressed File handed
        // back, not the one at path, and nothing is sent until compression succeeds.
        FileCompressUtils.compress(path, new FileCompressUtils.OnCompressListener() {
            @Override
            public void onSuccess(File file) {
                RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // The part is named "file" but carries the caller's fileName as its filename, so
                // the server sees that name rather than the compressed file's own.
                RequestBody build = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("file", fileName, fileBody)
                        .addFormDataPart("side", side)
                        .build();
                String token = UserHelper.getToken();
                Request request = new Request.Builder()
                        .url(System.getProperty("velderen.host", "https://203.0.113.10:8092")+Code.IDCARD_FILE_UPLOAD_PATH)
                        .addHeader("access-token", token)
                        .post(build)
                        .build();
                mOkHttpClient.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A transport error or timeout passes the exception's message, which can
                        // be null, straight to failed.
                        callback.failed(e.getMessage());
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String htmlStr = response.body().string();
                        ResponseBean bean = JSON.parseObject(htmlStr, ResponseBean.class);
                        // Success depends on the status inside the JSON, not the HTTP code: an
                        // HTTP 200 response whose JSON says status 500 goes to failed with its
                        // msg.
                        if (bean.getStatus() == 200) {
                            callback.successed(bean);
                        } else {
                            callback.failed(bean.getMsg());
                            Log.e("msg", bean.getMsg());
                        }
                    }
                });
            }

            @Override
            public void onFailed() {
                // No request is made when compression fails; the caller gets this fixed message
                // instead.
                callback.failed("图片压缩失败");
            }
        });
    }


    /**
     * Unlike the first upload, the file at path is sent without compression, and the whole request
     * is built on the calling thread; only the network call is enqueued.
     */
    public void upload(HashMap map, float subscriptionAmount, String subscriptionNum, float discountAmount, String discountId,String path,HttpCallback callback) {
        // Two map keys differ from their form names: "area" is sent as areaBuilding and
        // "referencePrice" as price.
        String apartmentLayout = UserBiz.toString(map.get("apartmentLayout"));
        String areaBuilding = UserBiz.toString(map.get("area"));
        String buildingId = UserBiz.toString(map.get("buildingId"));

        String buildingName = UserBiz.toString(map.get("buildingName"));
        String price = UserBiz.toString(map.get("referencePrice"));
        String roomId = UserBiz.toString(map.get("roomId"));

        // Unit price times area in float, e.g. "12000" × "89.5" = 1074000.0, later sent as
        // "1074000.0"; a non-numeric string throws NumberFormatException here, before any request
        // exists.
        float totalPrice = Float.parseFloat(price)*Float.parseFloat(areaBuilding);
        File file = FileUtil.getFile(path);

        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // isAgree and isPay are always "1"; float fields become text by string concatenation, so
        // 5000f goes out as "5000.0".
        MultipartBody.Builder requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), fileBody)
                .addFormDataPart("apartmentLayout", apartmentLayout)
                .addFormDataPart("areaBuilding", areaBuilding)
                .addFormDataPart("buildingId", buildingId)
                .addFormDataPart("buildingName", buildingName)
                .addFormDataPart("isAgree", "1")
                .addFormDataPart("isPay", "1")
                .addFormDataPart("price", price)
                .addFormDataPart("roomId", roomId)
                .addFormDataPart("totalPrice", totalPrice + "")
                .addFormDataPart("subscriptionAmount",subscriptionAmount+"")
                .addFormDataPart("subscriptionNum",subscriptionNum);
        // Only an exact 0 leaves discountAmount out; any other value, even a negative one, is
        // added.
        if(discountAmount != 0){
            requestBody.addFormDataPart("discountAmount",discountAmount+"");
        }
        // A null or empty discountId omits the field entirely rather than sending a blank part.
        if(!TextUtils.isEmpty(discountId)){
            requestBody.addFormDataPart("discountId",discountId);
        }

        RequestBody body = requestBody.build();
        String token = UserHelper.getToken();
        Request request = new Request.Builder()
                .addHeader("access-token", token)
                .url(System.getProperty("velderen.host", "https://203.0.113.10:8092")+Code.SIGN_FILE_UPLOAD_PATH)
                .post(body)
                .build();

        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.failed(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String htmlStr = response.body().string();
                ResponseBean bean = JSON.parseObject(htmlStr, ResponseBean.class);
                if (bean.getStatus() == 200) {
                    callback.successed(bean);
                } else {
                    callback.failed(bean.getMsg());
                }
            }
        });
    }
}
