/*
 * Plain holder for one coupon; statusId decides unused versus expired, and the other fields are
 * kept as set.
 */
package com.velderen.component.bean.user;

/**
 * A coupon of the user: status 1 unused, other values expired.
 */
public class DiscountBean {
    /**
     * An int, so a value never set reads as 0, which by the rule above counts as expired.
     */
    private int statusId;
    private int num;
    private String voucherContent;
    private String createTime;

    public int getStatusId() {
        return statusId;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getVoucherContent() {
        return voucherContent;
    }

    public void setVoucherContent(String voucherContent) {
        this.voucherContent = voucherContent;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
