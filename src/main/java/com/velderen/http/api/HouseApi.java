/*
 * Declares the building list, room, coupon, order and preference-dictionary endpoints, each
 * returning an Observable<ResponseBean> created through the shared Retrofit.
 */
package com.velderen.http.api;

import com.velderen.component.bean.ResponseBean;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface HouseApi
{
    @GET("/api/houseBase/list")
    Observable<ResponseBean> getList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * Shares /api/houseBase/list with getList. A null buildingName drops the filter and produces
     * the same request as getList.
     */
    @GET("/api/houseBase/list")
    Observable<ResponseBean> getSearchList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("buildingName") String buildingName);

    /**
     * Same endpoint and parameters as HomeApi.getRoomTypeInfo.
     */
    @GET("/api/roomType/room_type_and_picture")
    Observable<ResponseBean> getHouseInfo(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("buildingId") String buildingId);

    /**
     * Calls the same endpoint as HomeApi.getRoomTypeList, but without the name filter.
     */
    @GET("/api/roomType/list")
    Observable<ResponseBean> getHouseType(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("buildingId") String buildingId);

    @GET("/api/houseNumber/treeList")
    Observable<ResponseBean> getTreeList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("buildingId") String buildingId);

    @GET("/api/coupon/call_tickes")
    Observable<ResponseBean> getCouponInfo();

    @GET("/api/chooseRoom/getChooseRoomInfo/{id}")
    Observable<ResponseBean> getRoomInfo(@Path("id") String id);

    /**
     * The orderNo goes in the query string, not in the path as the id does in getRoomInfo.
     */
    @GET("/api/chooseRoom/getOrderInfoByParams")
    Observable<ResponseBean> getOrderInfo(@Query("orderNo") String orderNo);

    @GET("/api/dict/item/getAllUserPreferencesDict")
    Observable<ResponseBean> getAllUserPreferencesDict();
}
