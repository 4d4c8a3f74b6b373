/*
 * Wraps the account endpoints of UserApi: login, SMS codes, password reset, profile, identity
 * verification, coupons, follows, invitations, surveys, companies and Renchou records. Every
 * method calls the matching api method, composes it with RxHelper.schedulersThread() and
 * subscribes the HttpCallback, so nothing is returned directly. Most arguments pass through
 * unchanged. identityAuth packs its strings into a map, and getRenchouList and updateUserInfo add
 * values read from UserHelper at call time.
 */
package com.velderen.http.request;

import com.velderen.component.code.Code;
import com.velderen.component.helper.UserHelper;
import com.velderen.http.HttpCallback;
import com.velderen.http.RequestEngine;
import com.velderen.http.RxHelper;
import com.velderen.http.api.UserApi;

import java.util.HashMap;

public class UserRequest {
    /**
     * One UserApi proxy per UserRequest, obtained from RequestEngine's shared instance at
     * construction.
     */
    private UserApi api = RequestEngine.getInstance().getServer(UserApi.class);

    /**
     * 登录
     *
     * @param account
     * @param password
     * @param callback
     */
    public void loginRequest(String account, String password, HttpCallback callback) {
        // Account and password go to api.login as given, with no trimming or validation here.
        api.login(account, password)
                .compose(RxHelper.schedulersThread())
                .subscribe(callback);
    }

    /**
     * sendSMSCode and sendResetPwdCode call separate api methods, so the plain code and the reset
     * code are requested through different calls.
     */
    public void sendSMSCode(String phone, HttpCallback callback) {
        api.sendCode(phone)
                .compose(RxHelper.schedulersThread())
                .subscribe(callback);
    }

    public void sendResetPwdCode(String phone, HttpCallback callback) {
        api.sendResetPwdCode(phone)
                .compose(RxHelper.schedulersThread())
                .subscribe(callback);
    }

    public void resetPwd(String phone, String code, String password, HttpCallback callback) {
        // The code is sent together with the phone and the new password in a single call.
        api.resetPwd(phone, code, password)
                .compose(RxHelper.schedulersThread())
                .subscribe(callback);
    }

    /**
     * 注册
     *
     * @param phone
     * @param code
     * @param callback
     */
    public void register(String phone, String code, HttpCallback callback) {

        // Only phone and code are sent; this path takes no password argument.
        api.register(phone, code)
                .compose(RxHelper.schedulersThread())
                .subscribe(callback);
    }

    /**
     * 获取用户信息
     *
     * @param callback
     */
    public void getUserInfo(HttpCallback callback) {
        api.getUserInfo()
                .compose(RxHelper.schedulersThread())
                .subscribe(callback);
    }

    /**
     * 修改登录密码
     *
     * @param oldPass
     * @param newPass
     * @param callback
     */
    public void changeLoginPassword(String oldPass, String newPass, HttpCallback callback) {
        // Old and new passwords are forwarded as given; no matching or strength rules are applied
        // here.
        api.changeLoginPassword(oldPass, newPass)
                .compose(RxHelper.schedulersThread())
                .subscribe(callback);
    }

    /**
     * 用户身份认证
     *
     * @param callback
     */
    public void identityAuth(String idCardNo,
                             String idCardRealName,
                             String idCardSex,
                             String idCardNation,
                             String idCardBirthday,
                             String idCardAddress,
                             String limitedTerm,
                             String visaAuthority,
                             String idCardFrontStroedId,
                             String idCardBackStoredId,
                             HttpCallback callback) {
        // All ten parameters go into one HashMap under keys spelled exactly as written, including
        // idCardFrontStroedId; a null argument is stored as a null value rather than skipped.
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("idCardNo",idCardNo);
        hashMap.put("idCardRealName",idCardRealName);
        hashMap.put("idCardSex",idCardSex);
        hashMap.put("idCardNation",idCardNation);
        hashMap.put("idCardBirthday",idCardBirthday);
        hashMap.put("idCardAddress",idCardAddress);
        hashMap.put("limitedTerm",limitedTerm);
        hashMap.put("visaAuthority",visaAuthority);
        hashMap.put("idCardFrontStroedId",idCardFrontStroedId);
        hashMap.put("idCardBackStoredId",idCardBackStoredId);
        api.identityAuth(hashMap)
                .compose(RxHelper.schedulersThread())
                .subscribe(callback);
    }

    /**
     * Two overloads: this one passes no status, and the next passes statusId to a separate api
     * overload.
     */
    public void couponList(HttpCallback callback) { //全部
        api.couponList()
                .compose(RxHelper.schedulersThread())
                .subscribe(callback);
    }

    public void couponList(int statusId, HttpCallback callback) { //按状态搜索
        api.couponList(statusId)
                .compose(RxHelper.schedulersThread())
                .subscribe(callback);
    }

    /**
     * 获取用户身份认证
     *
     * @param callback
     */
    public void getUserIdentityAuth(HttpCallback callback) {
        api.getUserIdentityAuth()
                .compose(RxHelper.schedulersThread())
                .subscribe(callback);
    }

    /**
     * userId is passed explicitly here, while getRenchouList reads it from UserHelper.
     */
    public void getFollowList(int pageNo, int pageSize, String userId, HttpCallback callback) {
        api.getFollowList(pageNo, pageSize, userId)
                .compose(RxHelper.schedulersThread())
                .subscribe(callback);
    }

    public void getInvitationList(int pageNo, int pageSize, HttpCallback callback) {
        api.getInvitationList(pageNo, pageSize)
                .compose(RxHelper.schedulersThread())
                .subscribe(callback);
    }

    public void addUserSurvey(String objective, String objectiveName, String satisfaction, String satisfactionName, HttpCallback callback) {
        api.addUserSurvey(objective, objectiveName, satisfaction, satisfactionName)
                .compose(RxHelper.schedulersThread())
                .subscribe(callback);
    }

    public void getCompanyList(int pageNo, int pageSize, HttpCallback callback) {
        api.getCompanyList(pageNo, pageSize)
                .compose(RxHelper.schedulersThread())
                .subscribe(callback);
    }

    public void getCompanyDetails(String no, HttpCallback callback) {
        api.getCompanyDetails(no)
                .compose(RxHelper.schedulersThread())
                .subscribe(callback);
    }

    public void getCompanyProject(int pageNo, int pageSize, String no, HttpCallback callback) {
        // Calls api.getCompanyProejct, spelled as the api declares it.
        api.getCompanyProejct(pageNo, pageSize, no)
                .compose(RxHelper.schedulersThread())
                .subscribe(callback);
    }

    public void getRenchouList(int pageNo, String status, HttpCallback callback) {
        // Page size is fixed at Code.PAGE_SIZE, and the user id is read from UserHelper on each
        // call, so callers supply only the page and the status.
        api.getRenchouList(pageNo, Code.PAGE_SIZE, status, UserHelper.getUserId())
                .compose(RxHelper.schedulersThread())
                .subscribe(callback);
    }

    public void getRenchouDetail(String no, HttpCallback callback) {
        api.getRenchouDetail(no)
                .compose(RxHelper.schedulersThread())
                .subscribe(callback);
    }

    public void getRenchouUse(String no, HttpCallback callback) {
        api.getRenchouUse(no)
                .compose(RxHelper.schedulersThread())
                .subscribe(callback);
    }

    /**
     * 解筹
     */
    public void relive(String no, HttpCallback callback) {
        api.relive(no)
                .compose(RxHelper.schedulersThread())
                .subscribe(callback);
    }
    /**
     * Mutates the caller's map: id and phone are put into params, replacing any values already
     * under those keys, and the caller sees the change afterwards.
     */
    public void updateUserInfo(HashMap params,HttpCallback callback){
        params.put("id", UserHelper.getUserId());
        // UserHelper.getUser() must return a user here; a null user throws NullPointerException
        // before any request is made.
        params.put("phone", UserHelper.getUser().getPhone());
        api.updateUserInfo(params)
                .compose(RxHelper.schedulersThread())
                .subscribe(callback);
    }
}
