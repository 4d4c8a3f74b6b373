/*
 * Forwards each house, room, coupon and order query to HouseApi unchanged. Each method composes
 * the stream with RxHelper.schedulersThread() and subscribes the HttpCallback, so callers get
 * results only through that callback. The HouseApi proxy comes from RequestEngine's shared
 * instance when the object is built.
 */
package com.velderen.http.request;

import com.velderen.http.HttpCallback;
import com.velderen.http.RequestEngine;
import com.velderen.http.RxHelper;
import com.velderen.http.api.HouseApi;

public class HouseRequest {
    /**
     * Fetched once per HouseRequest from the shared RequestEngine.
     */
    private HouseApi api = RequestEngine.getInstance().getServer(HouseApi.class);

    /**
     * 已定房间列表
     *
     * @param pageNo
     * @param pageSize
     * @param callback
     */
    public void getList(int pageNo, int pageSize, HttpCallback callback) {
        api.getList(pageNo, pageSize)
                .compose(RxHelper.schedulersThread())
                .subscribe(callback);
    }

    /**
     * buildingName is forwarded as is; null or empty names are not screened here.
     */
    public void getSearchList(int pageNo, int pageSize, String buildingName, HttpCallback callback) {
        api.getSearchList(pageNo, pageSize, buildingName)
                .compose(RxHelper.schedulersThread())
                .subscribe(callback);
    }

    public void getCouponInfo(HttpCallback callback) {
        api.getCouponInfo()
                .compose(RxHelper.schedulersThread())
                .subscribe(callback);
    }

    /**
     * 获取用户偏好字典
     *
     * @param callback
     */
    public void getAllUserPreferencesDict(HttpCallback callback) {
        api.getAllUserPreferencesDict()
                .compose(RxHelper.schedulersThread())
                .subscribe(callback);
    }

    /**
     * 获取楼盘信息
     *
     * @param pageNo
     * @param pageSize
     * @param buildingId
     * @param callback
     */
    public void getHouseInfo(int pageNo, int pageSize, String buildingId, HttpCallback callback) {
        // getHouseInfo, getHouseType and getTreeList share the pageNo, pageSize, buildingId
        // signature, but each calls its own api method.
        api.getHouseInfo(pageNo, pageSize, buildingId)
                .compose(RxHelper.schedulersThread())
                .subscribe(callback);
    }

    public void getHouseType(int pageNo, int pageSize, String buildingId, HttpCallback callback) {
        api.getHouseType(pageNo, pageSize, buildingId)
                .compose(RxHelper.schedulersThread())
                .subscribe(callback);
    }

    public void getTreeList(int pageNo, int pageSize, String buildingId, HttpCallback callback) {
        api.getTreeList(pageNo, pageSize, buildingId)
                .compose(RxHelper.schedulersThread())
                .subscribe(callback);
    }

    /**
     * Single lookups by identifier, roomId here and orderNo below, each passed straight through.
     */
    public void getRoomInfo(String roomId, HttpCallback callback) {
        api.getRoomInfo(roomId)
                .compose(RxHelper.schedulersThread())
                .subscribe(callback);
    }

    public void getOrderInfo(String orderNo, HttpCallback callback) {
        api.getOrderInfo(orderNo)
                .compose(RxHelper.schedulersThread())
                .subscribe(callback);
    }
}
