/*
 * Checks the rules the subscription rests on, using activities built directly by Robolectric. The
 * ticket screen keeps the count between one and five. PayActivity's WebViewClient routes payment
 * links: WeChat links lead to an order-status check on return, and Alipay links use PayTask's
 * answer. The rules screen refuses a taken flat. pay builds PayActivity for an order with two
 * tickets. link hands a URL to the WebViewClient as the page would and runs the main looper.
 * backToApp pauses and resumes the activity as if the user returned from a payment app.
 */
package com.velderen.house;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.alipay.sdk.app.PayTask;
import com.velderen.AppTestBase;
import com.velderen.R;
import com.velderen.app.view.activity.house.PayActivity;
import com.velderen.app.view.activity.house.PayFailActivity;
import com.velderen.app.view.activity.house.PaySuccessActivity;
import com.velderen.app.view.activity.house.RenchouGuizeActivity;
import com.velderen.app.view.activity.house.RenchouquanActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import androidx.test.platform.app.InstrumentationRegistry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the subscription rests on: the ticket count limits and where PayActivity goes for
 * each order status (WeChat, asked on return) and each Alipay answer.
 */
public class SubscribeRulesTest extends AppTestBase {

    @Test
    public void ticketCountStaysWithinOneToFive() {
        HashMap<String, Object> house = new HashMap<>();
        house.put("buildingName", "西溪云庐");
        RenchouquanActivity tickets = Robolectric.buildActivity(RenchouquanActivity.class,
                new Intent().putExtra("house", house)).setup().get();
        // The ticket price loads asynchronously; 5000.0 is the price of one ticket.
        waitUntil(() -> text(tickets, R.id.renchou_price).equals("5000.0"));
        // Reducing from one ticket is refused with the minimum toast.
        click(tickets, R.id.quan_reduce);
        assertEquals("认筹券最低1张起用!", ShadowToast.getTextOfLatestToast());
        // From one ticket, four adds reach 5 and the fifth is refused.
        for (int i = 0; i < 5; i++) click(tickets, R.id.quan_add);
        assertEquals("认筹券不能超过5张!", ShadowToast.getTextOfLatestToast());
        // Five tickets: 5 × 5000 = 25000.0 to pay, and 5 × 20000 = 100000.0 deducted.
        assertEquals("5 25000.0 100000.0", SubscribeTest.texts(tickets, R.id.quan_number, R.id.renchou_price,
                R.id.renchou_dikou_price));
    }

    @Test
    public void payScreenGoesByOrderStatusAndAlipayAnswer() {
        // WeChat: the status asked on return, once. 10 (认筹中 and later) is paid, 1 (cancelled) is not.
        PayActivity pay = pay("RC202611020930120001");
        link(pay, "https://wx.tenpay.com/pay?orderNo=RC202611020930120001");
        backToApp(pay);
        PaySuccessActivity success = next(PaySuccessActivity.class);
        // ￥40000.0 is the two tickets' deduction, twice the 20000 passed as dikouPrice.
        assertEquals("2张 ￥40000.0 RC202611020930120001", SubscribeTest.texts(success, R.id.success_number,
                R.id.success_dikou_price, R.id.success_order_no));
        // A second return asks nothing more, so no screen is started.
        backToApp(pay);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        pay = pay("RC202606181130200007");
        link(pay, "https://wx.tenpay.com/pay?orderNo=RC202606181130200007");
        backToApp(pay);
        next(PayFailActivity.class);
        link(pay, "weixin://wap/pay?prepayid=1");
        assertEquals("weixin://wap/pay?prepayid=1",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

        // Alipay: 9000 paid, 4000 unpaid, any other answer (6001, the user left) stays.
        PayTask.setNextResultCodeForTest("9000");
        // Answer 9000 opens the success screen.
        link(pay, "https://mclient.alipay.com/cashier?orderNo=RC202606181130200007");
        next(PaySuccessActivity.class);
        PayTask.setNextResultCodeForTest("6001");
        link(pay, "https://mclient.alipay.com/cashier?orderNo=RC202606181130200007");
        // Answer 6001 starts no screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void payPageLoadsItsOwnLinksAndSaysWhenWeChatIsMissing() {
        PayActivity pay = pay("RC202606181130200007");
        WebView web = pay.findViewById(R.id.pay_webview);
        // A URL on the app's own server is not overridden (false), so the WebView loads it itself.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, backend.getHost() + "/api/pay/h5Pay?step=2"));
        // No WeChat on this device: the user is told, and nothing is asked on coming back.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        link(pay, "weixin://wap/pay?prepayid=1");
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        // WeChat never opened, so returning asks nothing.
        backToApp(pay);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void takenFlatIsRefusedAtSigning() {
        signIn(VERIFIED, PASSWORD);
        // Drops what signIn started, so the final check sees only what signing starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        HashMap<String, Object> house = new HashMap<>();
        house.put("buildingId", "7c1e9a04b6f35d2e8a41c0f9d3b75e12");
        house.put("buildingName", "滨江星汇府");
        house.put("roomId", "XH-3-1-0801");            // 认筹中 in the stand-in's data
        house.put("area", 98);
        house.put("referencePrice", 38500);
        RenchouGuizeActivity rules = Robolectric.buildActivity(RenchouGuizeActivity.class, new Intent()
                .putExtra("house", house).putExtra("subscriptionAmount", 5000f).putExtra("subscriptionNum", "1")).setup().get();
        // The pad is signed so the refusal can only come from the flat's status, not from a
        // missing signature.
        SubscribeTest.signPad(rules);
        click(rules, R.id.sign_next);
        waitToast("该房源已被认筹");
        // No pay screen follows the refusal.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The pay screen of this order of the stand-in's data, two tickets. */
    private static PayActivity pay(String orderNo) {
        HashMap<String, Object> house = new HashMap<>();
        house.put("buildingName", "西溪云庐");
        house.put("buildingNo", "0301");
        house.put("roomType", "三室两厅两卫");
        house.put("area", 118);
        house.put("referencePrice", 42000);
        HashMap<String, Object> data = new HashMap<>();
        data.put("orderNo", orderNo);
        // The order data carries only the order number.
        return Robolectric.buildActivity(PayActivity.class, new Intent().putExtra("house", house)
                .putExtra("data", data).putExtra("number", "2").putExtra("dikouPrice", 20000f)).setup().get();
    }

    private static void link(PayActivity pay, String url) {
        WebView web = pay.findViewById(R.id.pay_webview);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
        // Runs the main-thread work the link posted, such as a started activity or a toast.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user leaves for the payment app and comes back. */
    static void backToApp(Activity activity) {
        // Pausing and then resuming is how the activity sees the user leave and return.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        // Runs the work posted on resume before the caller checks what it started.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
