/*
 * Tests the mortgage and tax calculators. On each screen, compute names the first missing field in
 * a toast, in a fixed order, before any result appears. choose(n) picks the option at that
 * position of the list just opened. The MortgageBiz tests call the annuity, equal-principal and
 * interest helpers directly. The taxes test reads the detail screen the compute tap opens, then
 * returns to the form.
 */
package com.velderen.me;

import com.velderen.R;
import com.velderen.app.biz.MortgageBiz;
import com.velderen.app.view.activity.me.MortgageActivity;
import com.velderen.app.view.activity.me.TaxesActivity;
import com.velderen.app.view.activity.me.TaxesDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 23 and 24: the mortgage and tax calculators. */
public class CalculatorTest extends MeTestBase {

    @Test
    public void mortgageAsksForEachFieldThenShowsTheMonthlyPayment() {
        MortgageActivity m = fromMe(VERIFIED, R.id.me_layout_fangdai, MortgageActivity.class);
        compute(m, "请输入贷款总额!");
        // 90 万 is the 900000 the MortgageBiz tests use.
        type(m, R.id.price_sum, "90");
        compute(m, "请选择贷款年限!");
        click(m, R.id.loans_year);
        choose(6);
        assertEquals("30年(360期)", text(m, R.id.year));
        compute(m, "请选择贷款利率!");
        click(m, R.id.loans_lilv);
        // The result equals businessMonthPay(900000, 360, 0.049) below.
        choose(0);
        compute(m, "每月还款4,776.54元");
        // With the housing fund on, its amount is needed and is added to the loan.
        click(m, R.id.gongjijin);
        compute(m, "请输入公积金贷款!");
        type(m, R.id.gongjijin_price, "30");
        // 6,368.72 is 4,776.54 × 120 / 90, so the 120万 total is paid at the same rate and term.
        compute(m, "每月还款6,368.72元");
    }

    private static void compute(MortgageActivity m, String toast) {
        // Resets the toasts so an earlier one can't pass the check.
        ShadowToast.reset();
        click(m, R.id.btn_compute);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void monthlyPaymentIsTheAnnuityOfTheLoan() {
        // Annuity P·r(1+r)^n / ((1+r)^n − 1) with r = 0.049 / 12 and n = 360 gives 4,776.54 for
        // 900000.
        assertEquals("4,776.54", MortgageBiz.businessMonthPay(900000, 360, 0.049));
        assertEquals("2,931.57", MortgageBiz.businessMonthPay(300000, 120, 0.0325));
        // 853.10 is shown as 853.1, so a trailing zero is dropped.
        assertEquals("853.1", MortgageBiz.businessMonthPay(10000, 12, 0.0435));
        assertEquals("3,547.63", MortgageBiz.businessMonthPay(500000, 240, 0.0588));
    }

    @Test
    public void equalPrincipalAndMonthlyInterestUseTheMonthlyRate() {
        // 等额本金: the first month repays 1/360 of the loan and a month's interest on all of it.
        assertEquals("6,175", MortgageBiz.businessMonthPayAmount(900000, 360, 0.049));
        // The annuity's interest part: all of month 1's is interest, little of the last month's.
        assertEquals("3,675", MortgageBiz.businessMonthPayInterest(900000, 360, 0.049, 1));
        // The last payment, 4,776.54, is about 4757.12 of balance plus 0.049 / 12 of it, which is
        // 19.42 of interest.
        assertEquals("19.42", MortgageBiz.businessMonthPayInterest(900000, 360, 0.049, 360));
    }

    @Test
    public void taxesAskForEachFieldThenSumDeedTaxTradeFeeAndCost() {
        TaxesActivity t = fromMe(VERIFIED, R.id.me_layout_shuifei, TaxesActivity.class);
        click(t, R.id.btn_compute);
        // Holding time is asked first, then holding status, area and price.
        assertEquals("请选择持有时间!", ShadowToast.getTextOfLatestToast());
        click(t, R.id.layout_date);
        choose(0);
        click(t, R.id.btn_compute);
        assertEquals("请选择持有情况!", ShadowToast.getTextOfLatestToast());
        click(t, R.id.layout_chiyou);
        choose(0);
        click(t, R.id.btn_compute);
        assertEquals("请输入面积!", ShadowToast.getTextOfLatestToast());
        type(t, R.id.area, "100");
        click(t, R.id.btn_compute);
        assertEquals("请输入价格!", ShadowToast.getTextOfLatestToast());
        type(t, R.id.price, "150");
        // 3% deed tax of the price (in 万元), 2.5 元/m² trade fee, 80 元 cost.
        TaxesDetailActivity d = open(t, R.id.btn_compute, TaxesDetailActivity.class);
        assertEquals("45000.0元", text(d, R.id.qi_shui));
        assertEquals("250.0元", text(d, R.id.trade_shui));
        assertEquals("80.0元", text(d, R.id.gongbenfei));
        // 45000 + 250 + 80 = 45330 元, shown as 4.53万元.
        assertEquals("4.53万元", text(d, R.id.taxes_price));
        click(d, R.id.btn_reset);
        // Reset closes the detail screen and goes back to the form.
        assertTrue(d.isFinishing());
        // The date and holding choices are kept; only area and price change.
        type(t, R.id.area, "89");
        type(t, R.id.price, "200");
        d = open(t, R.id.btn_compute, TaxesDetailActivity.class);
        assertEquals("222.5元", text(d, R.id.trade_shui));
        // 89 × 2.5 = 222.5, 200万 × 3% = 60000, plus 80 gives 60302.5 元, shown as 6.03万元.
        assertEquals("6.03万元", text(d, R.id.taxes_price));
    }
}
