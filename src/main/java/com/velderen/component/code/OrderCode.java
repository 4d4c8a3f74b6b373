package com.velderen.component.code;

/**
 * The order statuses listed under each tab of RenchouListActivity: 0 待支付, 1 已取消, 2 已支付,
 * 3 退款中, 4 已退款, 10 已认筹, 11 已解筹, 12 已使用, 13 认筹中, 14 解筹失败.
 */
public class OrderCode {
    public static final int[] RenchouTab = {10, 13};
    public static final int[] ReliveTab = {11, 14};
    public static final int[] RefundTab = {3, 4};
    public static final int[] ComplteTab = {2, 12};
    public static final int[] CancelTab = {0, 1};
}
