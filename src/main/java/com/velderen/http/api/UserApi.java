/*
 * Declares the account, profile, follow, developer, coupon, survey and order endpoints for the
 * shared Retrofit. Form methods send their fields as application/x-www-form-urlencoded, while
 * updateUserInfo posts its map as JSON. Every method returns an Observable<ResponseBean>.
 */
package com.velderen.http.api;

import com.velderen.component.bean.ResponseBean;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface UserApi
{
    @FormUrlEncoded
    @POST("/api/user/login")
    Observable<ResponseBean> login(@Field("account") String account, @Field("password") String password);

    @FormUrlEncoded
    @POST("/api/user/register")
    Observable<ResponseBean> register(@Field("account") String account, @Field("code") String code);

    @FormUrlEncoded
    @POST("/api/user/resetPwd")
    Observable<ResponseBean> resetPwd(@Field("phone") String phone, @Field("code") String code, @Field("newPassword") String newPassword);


    @FormUrlEncoded
    @POST("/api/user/sendSmsCode")
    Observable<ResponseBean> sendCode(@Field("phone") String phone);

    @FormUrlEncoded
    @POST("/api/user/sendResetPwdCode")
    Observable<ResponseBean> sendResetPwdCode(@Field("phone") String phone);

    @GET("/api/user/userInfo")
    Observable<ResponseBean> getUserInfo();

    /**
     * Form keys are sent exactly as written, so oldPassWord and newPassWord differ in case from
     * resetPwd's newPassword.
     */
    @FormUrlEncoded
    @POST("/api/user/updatePwd")
    Observable<ResponseBean> changeLoginPassword(@Field("oldPassWord") String oldPassWord, @Field("newPassWord") String newPassWord);

    /**
     * FastJson serializes the raw map into a JSON body, so only the keys placed in it are sent.
     */
    @POST("/api/user/update")
    Observable<ResponseBean> updateUserInfo(@Body HashMap hashMap);


    @GET("/api/see_apartment/house/user_follow_building_list")
    Observable<ResponseBean> getFollowList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("userId") String userId);

    @GET("/api/co_chain/developer_detail/{no}")
    Observable<ResponseBean> getCompanyDetails(@Path("no") String no);

    @GET("/api/co_chain/developer_list")
    Observable<ResponseBean> getCompanyList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @GET("/api/co_chain/developer_project")
    Observable<ResponseBean> getCompanyProejct(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("no") String no);

    @GET("/api/chooseRoom/getUserAuthInfo")
    Observable<ResponseBean> getUserIdentityAuth();

    /**
     * Each map entry becomes one form field, and Retrofit throws if a key or value is null.
     */
    @FormUrlEncoded
    @POST("/api/user/certificates")
    Observable<ResponseBean> identityAuth(@FieldMap HashMap<String, String> params);

    /**
     * Two overloads share this endpoint, and the one without statusId sends no status filter.
     */
    @GET("/api/coupon/user_coupon_list")
    Observable<ResponseBean> couponList(@Query("statusId") int statusId);

    @GET("/api/coupon/user_coupon_list")
    Observable<ResponseBean> couponList();

    @FormUrlEncoded
    @POST("/api/purchase/addUserSurvey")
    Observable<ResponseBean> addUserSurvey(@Field("objective") String objective,
                                           @Field("objectiveName") String objectiveName,
                                           @Field("satisfaction") String satisfaction,
                                           @Field("satisfactionName") String satisfactionName);

    /**
     * The Java parameter page is sent as pageNo.
     */
    @GET("/api/purchase/getMyInvit")
    Observable<ResponseBean> getInvitationList(@Query("pageNo") int page, @Query("pageSize") int pageSize);

    /**
     * A null status or userId is left out of the query.
     */
    @GET("/api/co_chain/all_order")
    Observable<ResponseBean> getRenchouList(@Query("pageNo") int page, @Query("pageSize") int pageSize, @Query("status") String status, @Query("userId") String userId );

    @GET("/api/co_chain/recognition_chip_detail/{no}")
    Observable<ResponseBean> getRenchouDetail(@Path("no") String no);

    @GET("/api/co_chain/use_chou/{no}")
    Observable<ResponseBean> getRenchouUse(@Path("no") String no);

    /**
     * The orderNo argument fills the {no} path segment, and the POST has no body.
     */
    @POST("/api/co_chain/relieve_chou/{no}")
    Observable<ResponseBean> relive(@Path("no") String orderNo);

}
