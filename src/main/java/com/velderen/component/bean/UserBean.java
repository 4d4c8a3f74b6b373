/*
 * Plain holder of the signed-in user's profile: every field is a String read and written through a
 * getter and setter pair, with no checks or conversion.
 */
package com.velderen.component.bean;

/**
 * The signed-in user as userInfo answers it; idCardNo is set once the identity is verified.
 */
public class UserBean {
    private String id;
    private String phone;
    private String nickname;
    /**
     * sex, birthday and cityId stay as the server's text; nothing here parses them.
     */
    private String sex;
    private String birthday;
    private String idCardAddress;
    private String cityId;
    private String realTimeAddress;
    private String name;
    /**
     * name and idCardRealName are stored separately, and nothing here keeps them equal.
     */
    private String idCardRealName;
    /**
     * The class has no verification flag, so whether this is null is the only sign of a verified
     * identity it holds.
     */
    private String idCardNo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getIdCardAddress() {
        return idCardAddress;
    }

    public void setIdCardAddress(String idCardAddress) {
        this.idCardAddress = idCardAddress;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getRealTimeAddress() {
        return realTimeAddress;
    }

    public void setRealTimeAddress(String realTimeAddress) {
        this.realTimeAddress = realTimeAddress;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCardRealName() {
        return idCardRealName;
    }

    public void setIdCardRealName(String idCardRealName) {
        this.idCardRealName = idCardRealName;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }
}
