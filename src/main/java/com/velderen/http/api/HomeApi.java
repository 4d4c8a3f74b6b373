/*
 * Declares the home-screen and building-detail endpoints as Retrofit methods, each returning an
 * Observable<ResponseBean> that sends its request when subscribed. Paths start with a slash, so
 * they resolve from the host root: a base of host/v1/ plus /api/banner/list gives
 * host/api/banner/list.
 */
package com.velderen.http.api;

import com.velderen.component.bean.ResponseBean;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface HomeApi
{
    @GET("/api/banner/list")
    Observable<ResponseBean> getHomeBanner(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * The FastJson converter serializes the map into a JSON object, so its keys become the search
     * field names.
     */
    @POST("/api/see_apartment/house/condition_search")
    Observable<ResponseBean> getHouses(@Body HashMap hashMap);

    @GET("/api/houseDynamic/list")
    Observable<ResponseBean> getDongtaiList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * Same endpoint as getDongtaiList with buildingId added. Retrofit leaves out a query whose
     * value is null, so a null id produces the unfiltered request.
     */
    @GET("/api/houseDynamic/list")
    Observable<ResponseBean> getDongtaiListById(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("buildingId") String buildingId);

    @GET("/api/houseBase/getComfortableList")
    Observable<ResponseBean> getComfortableList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @GET("/api/houseBase/getHotList")
    Observable<ResponseBean> getHotList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * This overload of getHotList takes no paging and calls a different endpoint.
     */
    @GET("/api/houseBase/top3List")
    Observable<ResponseBean> getHotList();

    /**
     * The id is URL-encoded into the path segment.
     */
    @GET("/api/see_apartment/house/detail_info/{id}")
    Observable<ResponseBean> getDetailInfo(@Path("id") String id);

    @GET("/api/roomType/room_type_and_picture")
    Observable<ResponseBean> getRoomTypeInfo(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("buildingId") String buildingId);

    @GET("/api/roomType/list")
    Observable<ResponseBean> getRoomTypeList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("buildingId") String buildingId, @Query("name") String name);

    @GET("/api/roomType/statistics")
    Observable<ResponseBean> getRoomTypeHeader(@Query("buildingId") String buildingId);

    @GET("/api/see_apartment/house/is_user_follow")
    Observable<ResponseBean> getIsFollow(@Query("buildingId") String buildingId, @Query("userId") String userId);

    /**
     * The PUT carries buildingId and userId in the query string and sends no body.
     */
    @PUT("/api/see_apartment/house/user_follow_building")
    Observable<ResponseBean> follow(@Query("buildingId") String buildingId, @Query("userId") String userId);

    @GET("/api/see_apartment/house/average_price")
    Observable<ResponseBean> getDetailAveragePrice(@Query("buildingId") String buildingId, @Query("years") String years);

    @GET("/api/see_apartment/house/places")
    Observable<ResponseBean> getHousePlaces();

    @GET("/api/see_apartment/house/impress_info/{id}")
    Observable<ResponseBean> getHomeDetails(@Path("id") String id);

    /**
     * The list is sent as a JSON array of codes.
     */
    @POST("/api/dict/item/getDictCodes")
    Observable<ResponseBean> getDictCodes(@Body List<String> list);
}
