package com.velderen.app.biz;

import java.text.NumberFormat;

public class MortgageBiz {

    public static void main(String[] arg) {
        businessMonthPayInterest(900000, 30 * 12, 0.049, 30);
    }

    //等额本息
    public static String businessMonthPay(int total, int month, double rate) {
        // Annuity payment P·r·(1+r)^n / ((1+r)^n − 1) with monthly rate r = rate/12. For example
        // 900000 over 360 months at 0.049 gives about 4776.5. A rate of 0 gives 0/0, which is NaN.
        double a = total * (rate / 12) * (Math.pow((1 + rate / 12), month)) / (Math.pow((1 + rate / 12), month) - 1);
        return format(a);
    }
    //等额本金

    /**
     * The first month's payment: an equal share of the principal plus a month's interest on all
     * of it. For example 900000 over 360 months at 0.049 gives 2500 + 3675 = 6175.
     */
    public static String businessMonthPayAmount(int total, int month, double rate) {
        double a = ((double) total / month + total * (rate / 12)) * (Math.pow((1 + rate / 12), month - 1));
        double b = Math.pow((1 + rate / 12), month - 1);

        System.out.print(format(a / b));
        return format(a / b);
    }

    //商业贷款

    /**
     * 知道贷款年限 计算每月还款(贷款第M个月的还款额) Mj=at×N×(1+N)j-used/(1+N)t-used-1
     * The interest in month used of an equal-installment loan, with the monthly rate N = rate/12:
     * total·N·((1+N)^month − (1+N)^(used−1)) / ((1+N)^month − 1).
     *
     * @param total 贷款总额
     * @param month 总月数
     * @param rate  利率
     * @param used  已经付月数 已经付月数/12=已经付年数
     */
    public static String businessMonthPayInterest(int total, int month, double rate, int used) {
        double yue = Math.pow((1 + rate / 12), month) - Math.pow((1 + rate / 12), used - 1);
        double a = total * (rate / 12) * yue;
        double b = Math.pow((1 + rate / 12), month) - 1;
        System.out.print("\n" + format(a / b));
        return format(a / b);
    }

    private static String format(double a) {
        // Grouping and decimal separator follow the default locale, e.g. "4,776.5" in an English
        // locale.
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(2); //保留两位
        return nf.format(a);
    }
}
