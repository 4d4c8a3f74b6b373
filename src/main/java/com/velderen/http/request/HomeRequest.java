/*
 * Wraps the home and building endpoints of HomeApi. Every method passes its arguments unchanged to
 * the matching api call, composes the stream with RxHelper.schedulersThread() and subscribes the
 * given HttpCallback. Results therefore reach the caller only through that callback, and nothing
 * is returned. The HomeApi proxy is fetched from RequestEngine's shared instance when a
 * HomeRequest is constructed.
 */
package com.velderen.http.request;

import com.velderen.http.HttpCallback;
import com.velderen.http.RequestEngine;
import com.velderen.http.RxHelper;
import com.velderen.http.api.HomeApi;

import java.util.HashMap;
import java.util.List;

public class HomeRequest {
    /**
     * Resolved once per HomeRequest at construction; every method below reuses it.
     */
    private HomeApi api = RequestEngine.getInstance().getServer(HomeApi.class);

    /**
     * The raw HashMap is passed untouched, so its keys and value types are whatever the caller put
     * in.
     */
    public void getHouses(HashMap hashMap, HttpCallback callback) {
        api.getHouses(hashMap)
                .compose(RxHelper.schedulersThread())
                .subscribe(callback);
    }

    public void getHousePlaces(HttpCallback callback) {
        api.getHousePlaces()
                .compose(RxHelper.schedulersThread())
                .subscribe(callback);
    }

    /**
     * The whole list of codes goes out in one call, not one request per code.
     */
    public void getDictCodes(List<String> codes, HttpCallback callback) {
        api.getDictCodes(codes)
                .compose(RxHelper.schedulersThread())
                .subscribe(callback);
    }

    /**
     * pageNo and pageSize are forwarded as given; no range checks happen here.
     */
    public void getHomeBanner(int pageNo, int pageSize, HttpCallback callback) {
        api.getHomeBanner(pageNo, pageSize)
                .compose(RxHelper.schedulersThread())
                .subscribe(callback);
    }

    /**
     * 获取首页详情
     *
     * @param id
     * @param callback
     */
    public void getHomeDetails(String id, HttpCallback callback) {
        api.getHomeDetails(id)
                .compose(RxHelper.schedulersThread())
                .subscribe(callback);
    }

    /**
     * years is passed as a String, not a number.
     */
    public void getDetailAveragePrice(String buildingId, String years, HttpCallback callback) {
        api.getDetailAveragePrice(buildingId, years)
                .compose(RxHelper.schedulersThread())
                .subscribe(callback);
    }

    public void getIsFollow(String buildingId, String userId, HttpCallback callback) {
        api.getIsFollow(buildingId, userId)
                .compose(RxHelper.schedulersThread())
                .subscribe(callback);
    }

    /**
     * Delegates to api.getDetailInfo, whose name differs from this wrapper's.
     */
    public void getDetailsInfo(String id, HttpCallback callback) {
        api.getDetailInfo(id)
                .compose(RxHelper.schedulersThread())
                .subscribe(callback);
    }
    public void getDongtaiList(int pageNo, int pageSize, HttpCallback callback) {
        api.getDongtaiList(pageNo, pageSize)
                .compose(RxHelper.schedulersThread())
                .subscribe(callback);
    }

    /**
     * 楼盘动态
     */
    public void getDongtaiListById(int pageNo, int pageSize, String buildingId,HttpCallback callback) {
        // Same paging arguments as getDongtaiList, with buildingId added as a third argument.
        api.getDongtaiListById(pageNo, pageSize,buildingId)
                .compose(RxHelper.schedulersThread())
                .subscribe(callback);
    }
    /**
     * Sends the follow call for this building and user pair; getIsFollow queries the same pair.
     */
    public void follow(String buildingId, String userId, HttpCallback callback) {
        api.follow(buildingId, userId)
                .compose(RxHelper.schedulersThread())
                .subscribe(callback);
    }
    /**
     * 楼盘头部
     */
    public void getRoomTypeHeader(String buildingId, HttpCallback callback) {
        api.getRoomTypeHeader(buildingId)
                .compose(RxHelper.schedulersThread())
                .subscribe(callback);
    }
    /**
     * 楼盘户型
     */
    public void getRoomTypeList(int pageNo, int pageSize, String buildingId, String name, HttpCallback callback) {
        // name is forwarded after buildingId, in the order the api method takes them.
        api.getRoomTypeList(pageNo, pageSize, buildingId,name )
                .compose(RxHelper.schedulersThread())
                .subscribe(callback);
    }

    /**
     * 楼盘详情
     */
    public void getRoomTypeInfo(int pageNo, int pageSize, String buildingId, HttpCallback callback) {
        api.getRoomTypeInfo(pageNo, pageSize, buildingId)
                .compose(RxHelper.schedulersThread())
                .subscribe(callback);
    }

    /**
     * 热门楼盘
     */
    public void getHotList(HttpCallback callback){
        // This overload takes no paging arguments; the overload below calls a separate api
        // overload with pageNo and pageSize.
        api.getHotList()
                .compose(RxHelper.schedulersThread())
                .subscribe(callback);
    }
    /**
     * 宜居楼盘
     */
    public void getComfortableList(int pageNo,int pageSize,HttpCallback callback){
        api.getComfortableList(pageNo,pageSize)
                .compose(RxHelper.schedulersThread())
                .subscribe(callback);
    }
    /**
     * 热门楼盘
     */
    public void getHotList(int pageNo,int pageSize,HttpCallback callback){
        api.getHotList(pageNo,pageSize)
                .compose(RxHelper.schedulersThread())
                .subscribe(callback);
    }
}
