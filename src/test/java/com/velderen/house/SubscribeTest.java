/*
 * Runs the whole subscription in two developments. The steps go from tickets and coupons to the
 * order, then signing the rules, then the pay page and the payment result. It reuses
 * ChooseFlatTest's helpers for choosing flats and reading rows. tickets subscribes to the chosen
 * flat and waits for its ticket to load. sign checks the rules page and the unsigned refusal, then
 * signs with a touch stroke from signPad. followPayLink fetches the page the pay WebView loaded
 * with OkHttp, sending the same headers. It finds the link to the given host and hands it to the
 * WebViewClient.
 */
package com.velderen.house;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.velderen.AppTestBase;
import com.velderen.R;
import com.velderen.app.view.activity.house.ConfirmHouseActivity;
import com.velderen.app.view.activity.house.HouseDetailsActivity;
import com.velderen.app.view.activity.house.PayActivity;
import com.velderen.app.view.activity.house.PayFailActivity;
import com.velderen.app.view.activity.house.PaySuccessActivity;
import com.velderen.app.view.activity.house.RenchouGuizeActivity;
import com.velderen.app.view.activity.house.RenchouSuccessActivity;
import com.velderen.app.view.activity.house.RenchouquanActivity;
import com.velderen.app.view.activity.house.SelectCouponsActivity;
import com.velderen.app.view.activity.house.SubmitOrderActivity;
import com.velderen.app.view.activity.main.MainActivity;
import com.velderen.component.code.Code;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static com.velderen.house.ChooseFlatTest.clickCell;
import static com.velderen.house.ChooseFlatTest.row;
import static com.velderen.house.ChooseFlatTest.openDevelopment;
import static com.velderen.house.ChooseFlatTest.rows;
import static com.velderen.house.ChooseFlatTest.subscribe;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 16: tickets and coupons → the order → signing the rules → the pay page → the payment result.
 */
public class SubscribeTest extends AppTestBase {

    @Test
    public void subscribesInTwoDevelopmentsAndEndsOnThePaymentResult() {
        // 西溪云庐, its first flat, one ticket, no coupon: the Alipay stand-in answers unpaid.
        MainActivity main = signIn(VERIFIED, PASSWORD);
        // The development opens with its first flat already selected.
        RenchouquanActivity tickets = tickets(openDevelopment(main, 0));
        click(tickets, R.id.renchou_next);
        SubmitOrderActivity submit = next(SubmitOrderActivity.class);
        // One ticket: 5000 to pay, 20000 deducted, no coupons, so the order is 5000.
        assertEquals("1张 ￥5000.0 ￥20000.0 0张 ￥5000.0", texts(submit, R.id.quan_number, R.id.quan_price,
                R.id.quan_dikou_price, R.id.coupons_number, R.id.submit_price));
        click(submit, R.id.submit);
        PayActivity pay = sign(next(RenchouGuizeActivity.class));
        followPayLink(pay, "mclient.alipay.com");
        next(PayFailActivity.class);
        followPayLink(pay, "wx.tenpay.com");       // nor by WeChat: the status asked on return
        SubscribeRulesTest.backToApp(pay);
        // The status asked on return is unpaid too, so the fail screen opens again.
        next(PayFailActivity.class);

        // 滨江星汇府, whose first flat is taken: 9层 0901, three tickets, two coupons, paid by WeChat.
        HouseDetailsActivity details = openDevelopment(main, 1);
        clickCell(details, 1, 0);
        tickets = tickets(details);
        click(tickets, R.id.quan_add);
        // Two adds take the count from one to three.
        click(tickets, R.id.quan_add);
        click(tickets, R.id.yhq_price);
        SelectCouponsActivity coupons = next(SelectCouponsActivity.class);
        for (int r = 0; r < 2; r++) {        // 500 × 2 and 200 × 1; the third has expired
            row(coupons.findViewById(R.id.coupons_list), r).findViewById(R.id.item_coupons_selected).performClick();
        }
        // 500 × 2 + 200 × 1 = 1200 from two coupons.
        assertEquals("2 1200.0", texts(coupons, R.id.coupons_number, R.id.coupons_price));
        click(coupons, R.id.coupons_confirm);
        // The coupon screen's result isn't delivered on its own, so its code and intent are handed
        // to the ticket screen as a returned result.
        shadowOf(tickets).receiveResult(new Intent(tickets, SelectCouponsActivity.class),
                shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        // 3 × 5000 − 1200 = 13800 to pay; 3 × 20000 = 60000 deducted.
        assertEquals("3 13800.0 60000.0", texts(tickets, R.id.quan_number, R.id.renchou_price, R.id.renchou_dikou_price));
        click(tickets, R.id.renchou_next);
        submit = next(SubmitOrderActivity.class);
        assertEquals("2张 ￥1200.0 ￥13800.0", texts(submit, R.id.coupons_number, R.id.coupons_price, R.id.submit_price));
        click(submit, R.id.submit);
        pay = sign(next(RenchouGuizeActivity.class));
        // The order number comes from the orderNo query parameter of the URL the pay WebView last
        // loaded.
        String orderNo = Uri.parse(shadowOf((WebView) pay.findViewById(R.id.pay_webview)).getLastLoadedUrl()).getQueryParameter("orderNo");
        followPayLink(pay, "wx.tenpay.com");
        backend.markPaid(orderNo);                 // paid in WeChat, then back to the app
        SubscribeRulesTest.backToApp(pay);

        PaySuccessActivity success = next(PaySuccessActivity.class);
        // The success screen shows the three tickets, their 60000 deduction and this order.
        assertEquals("3张 ￥60000.0 " + orderNo, texts(success, R.id.success_number, R.id.success_dikou_price, R.id.success_order_no));
        click(success, R.id.to_order);
        RenchouSuccessActivity done = next(RenchouSuccessActivity.class);
        for (int id : new int[]{R.id.success_house_name, R.id.success_order_pay, R.id.success_verify_name}) {
            // These rows load asynchronously; each must have text before all are compared.
            waitUntil(() -> !rows(done, id).isEmpty());
        }
        // The order price is 13800 with two decimals, as computed above.
        assertEquals("滨江星汇府 3号楼1单元0901 三室两厅一卫 98m² 13800.00元 在线支付 李明", rows(done, R.id.success_house_name,
                R.id.success_house_number, R.id.success_house_huxing, R.id.success_house_area, R.id.success_order_price,
                R.id.success_order_pay, R.id.success_verify_name));
    }

    /** From the flat chosen on the details screen to the ticket screen, its ticket loaded. */
    private static RenchouquanActivity tickets(HouseDetailsActivity details) {
        // After confirming the flat, the confirm screen's submit leads to the ticket screen.
        ConfirmHouseActivity confirm = subscribe(details, ConfirmHouseActivity.class);
        click(confirm, R.id.confirm_submit);
        RenchouquanActivity tickets = next(RenchouquanActivity.class);
        // Wait for the ticket's name so the counts read later come from the loaded ticket.
        waitUntil(() -> text(tickets, R.id.renchou_text).equals("VIP认筹券"));
        return tickets;
    }

    /** Checks that an unsigned pad is refused, signs and goes on to the pay page. */
    static PayActivity sign(RenchouGuizeActivity rules) {
        // The rules page is a bundled asset.
        assertEquals("file:///android_asset/test.html", shadowOf((WebView) rules.findViewById(R.id.webview_guize)).getLastLoadedUrl());
        click(rules, R.id.sign_next);
        waitToast("请签名!");
        // The refused tap has still written the signature file; deleting it, and requiring the
        // delete to succeed, lets the length check below prove the signed tap wrote a new one.
        assertTrue(new File(Code.SIGN_IMAGE_PATH).delete());
        signPad(rules);
        click(rules, R.id.sign_next);
        PayActivity pay = next(PayActivity.class);
        assertTrue(new File(Code.SIGN_IMAGE_PATH).length() > 0);    // saved again, signed
        return pay;
    }

    /** Draws a stroke on the signature pad. */
    static void signPad(RenchouGuizeActivity rules) {
        View pad = rules.findViewById(R.id.sign_panel);
        long t = SystemClock.uptimeMillis();
        // Down, move and up share one down time with rising event times, so the pad gets a single
        // stroke.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 90, 20, 0));
    }

    /** Reads the pay page the WebView was sent to (with its headers) and follows its link to host. */
    static void followPayLink(PayActivity pay, String host) {
        WebView web = pay.findViewById(R.id.pay_webview);
        ShadowWebView shadow = shadowOf(web);
        Request.Builder request = new Request.Builder().url(shadow.getLastLoadedUrl());
        // The recorded extra headers are copied so the request matches the one the WebView made.
        for (Map.Entry<String, String> h : shadow.getLastAdditionalHttpHeaders().entrySet()) request.header(h.getKey(), h.getValue());
        String page;
        try {
            // The call blocks the test thread; an IOException becomes a test failure.
            page = new OkHttpClient().newCall(request.build()).execute().body().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        // Captures a double-quoted href on exactly that host; quoting the host keeps its dots
        // literal.
        Matcher link = Pattern.compile("href=\"(https://" + Pattern.quote(host) + "/[^\"]*)\"").matcher(page);
        // On failure the page itself is the message.
        assertTrue(page, link.find());
        // The HTML escapes & as &amp;, which is undone before the URL is handed over.
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, link.group(1).replace("&amp;", "&"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static String texts(android.app.Activity a, int... ids) {
        StringBuilder b = new StringBuilder();
        // A space goes only between texts.
        for (int id : ids) b.append(b.length() > 0 ? " " : "").append(text(a, id));
        return b.toString();
    }
}
