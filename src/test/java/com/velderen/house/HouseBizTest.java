/*
 * Plain JUnit checks of static HouseBiz helpers, with no Android screen. It checks the total
 * price, unit price × area shown in 万 with two decimals, and the coupon sums, which count only the
 * selected entries.
 */
package com.velderen.house;

import com.alibaba.fastjson.JSONArray;
import com.velderen.app.biz.HouseBiz;

import org.junit.Test;

import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * HouseBiz's prices (in 万) and the coupon sums the ticket and order screens show and send.
 */
public class HouseBizTest {

    @Test
    public void pricesInTenThousandsAndSumsOfTheSelectedCoupons() {
        // 42000 × 118 = 4,956,000 元, shown as 495.60万.
        assertEquals("495.60万", HouseBiz.getSumPrice(42000, 118));
        assertEquals("377.30万", HouseBiz.getSumPrice(38500, 98));
        // 1234567 / 10000 = 123.4567, rounded to 123.46.
        assertEquals("123.46万", HouseBiz.formatPrice("1234567"));

        // selected and the amounts come as booleans, numbers or strings, and the last entry has no
        // selected key at all.
        List<HashMap> coupons = JSONArray.parseArray("[{selected:true,donationAmount:500,num:2},"
                + "{selected:false,donationAmount:300,num:1},{selected:'true',donationAmount:'200.00',num:'1'},"
                + "{donationAmount:100,num:1}]", HashMap.class);
        // 500 × 2 + 200 × 1 = 1200; the string 'true' and '200.00' count, the unselected and
        // unkeyed entries don't.
        assertEquals(1200f, HouseBiz.getSelectedDatasSumPrice(coupons), 0);
        // Two entries are selected; their num values add to 3, so this is the number of entries.
        assertEquals(2, HouseBiz.getSelectedDatas(coupons));
        assertEquals(2, HouseBiz.getSelected(coupons).size());
        // A null list sums to 0 rather than failing.
        assertEquals(0f, HouseBiz.getSelectedDatasSumPrice(null), 0);
    }
}
