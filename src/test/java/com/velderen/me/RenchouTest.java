/*
 * Walks the subscription (认筹) list reached from the 我的 and 首页 tabs. A verified user uses the
 * confirmed subscription's voucher, releases both subscriptions through the notice screen until
 * the first tab is empty, then reads a released one's detail. Another test visits all five tabs
 * and records, row by row, the status and where 使用, 解筹 and the row itself lead. A third rebinds a
 * row from a refund to an unpaid order to check that its fields reset. opened() turns a tap into
 * the class it starts, or null when it only toasts.
 */
package com.velderen.me;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.velderen.R;
import com.velderen.app.view.activity.main.MainActivity;
import com.velderen.app.view.activity.me.RefundActivity;
import com.velderen.app.view.activity.me.ReliveNoticeActivity;
import com.velderen.app.view.activity.me.RenchouDetailActivity;
import com.velderen.app.view.activity.me.RenchouListActivity;
import com.velderen.app.view.activity.me.RenchouUseActivity;
import com.velderen.component.adapter.me.RenchouListAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 18: my subscriptions, their tabs, and where each row and button leads. */
public class RenchouTest extends MeTestBase {

    @Test
    public void userUsesAndReleasesSubscriptionsUntilTheTabIsEmpty() {
        RenchouListActivity list = fromMe(VERIFIED, R.id.me_button_renchou, RenchouListActivity.class);
        RecyclerView rows = list(list, R.id.renchou_list);
        // The first tab starts with two rows: one 认筹中 and one 已认筹.
        List<View> shown = waitRows(rows, 2);
        assertEquals("认筹中", text(shown.get(0), R.id.item_renshou_to_status));
        assertEquals("已认筹", text(shown.get(1), R.id.item_renshou_to_status));

        // The confirmed one shows its voucher.
        shown.get(1).findViewById(R.id.item_use).performClick();
        RenchouUseActivity use = next(RenchouUseActivity.class);
        // Each field on the voucher screen is a container whose value sits in its
        // layout_item_content child.
        waitUntil(() -> text(use.findViewById(R.id.use_orderno), R.id.layout_item_content).equals("RC202611020930120001"));
        assertEquals("330106199003151234", text(use.findViewById(R.id.use_idcard), R.id.layout_item_content));

        // Both are released through the notice; the emptied tab shows the empty state.
        release(list, rows.findViewHolderForAdapterPosition(0).itemView);
        release(list, waitRows(rows, 1).get(0));
        waitUntil(() -> emptyShown(list.findViewById(R.id.renchou_list)));
        click(list, R.id.remove_order);
        // The 已解筹 tab lists three rows, and every one of them must show that status.
        shown = waitRows(rows, 3);
        for (View row : shown) assertEquals("已解筹", text(row, R.id.item_renshou_to_status));
        // The detail of a released one tells the release as its latest chain record.
        shown.get(0).performClick();
        RenchouDetailActivity detail = next(RenchouDetailActivity.class);
        // The trade field is polled because the detail fills in after the screen opens.
        waitUntil(() -> text(detail.findViewById(R.id.renchou_qk_trade), R.id.layout_item_content).equals("解除认筹"));
        assertEquals("RC202611150812300002", text(detail.findViewById(R.id.renchou_orderno), R.id.layout_item_content));
    }

    private static void release(RenchouListActivity list, View row) {
        // 解筹 starts the notice screen for a result, which Robolectric records instead of running.
        row.findViewById(R.id.item_jiechou).performClick();
        ShadowActivity.IntentForResult started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult();
        ReliveNoticeActivity notice = Robolectric.buildActivity(ReliveNoticeActivity.class, started.intent).setup().get();
        click(notice, R.id.relive_confirm);
        // Confirming the release must toast 解筹成功 before the notice is left.
        waitToast("解筹成功");
        click(notice, R.id.relive_no);
        // The notice's result code is handed to the list as though the notice had returned, with
        // no data intent; the list then reloads.
        shadowOf(list).receiveResult(started.intent, shadowOf(notice).getResultCode(), null);
        // The toast is cleared so the next release's waitToast cannot match this one.
        ShadowToast.reset();
    }

    @Test
    public void tabsListTheirStatusesAndButtonsLeadByStatus() {
        // Opened from the 首页 tab's shortcut this time.
        RenchouListActivity list = open(signIn(VERIFIED, PASSWORD), R.id.home_my_renchou, RenchouListActivity.class);
        RecyclerView rows = list(list, R.id.renchou_list);
        waitRows(rows, 2);
        // The five tabs are in the same order as the rows of expected.
        int[] tabs = {R.id.renchou_order, R.id.remove_order, R.id.refund_order, R.id.complete_order, R.id.cancel_order};
        // Per tab: each row's status, then where 使用, 解筹 and the row lead (null: a toast); the
        // routing is by status alone, whether or not the row shows the button.
        Object[][] expected = {
                {"认筹中", null, ReliveNoticeActivity.class, RenchouDetailActivity.class,
                        "已认筹", RenchouUseActivity.class, ReliveNoticeActivity.class, RenchouDetailActivity.class},
                {"已解筹", RefundActivity.class, RenchouDetailActivity.class, RenchouDetailActivity.class},
                {"退款中", null, RenchouDetailActivity.class, RefundActivity.class,
                        "已退款", null, RenchouDetailActivity.class, RefundActivity.class},
                {"已使用", null, null, RenchouDetailActivity.class},
                {"已取消", null, null, RenchouDetailActivity.class}};
        // Each tab is tapped and settled before its rows are laid out and read.
        for (int t = 0; t < tabs.length; t++) {
            click(list, tabs[t]);
            settle();
            List<View> shown = rows(rows);
            List<Object> seen = new ArrayList<>();
            for (View row : shown) {
                seen.add(text(row, R.id.item_renshou_to_status));
                seen.add(opened(row.findViewById(R.id.item_use)));
                seen.add(opened(row.findViewById(R.id.item_jiechou)));
                seen.add(opened(row));
            }
            // The whole list is compared, so the number of rows per tab is checked too: two rows
            // on the first and third tabs, one row on the others.
            assertEquals(Arrays.asList(expected[t]), seen);
            // refund_sign is visible only on the second tab, 已解筹 (t == 1).
            assertEquals(t == 1, list.findViewById(R.id.refund_sign).getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void aReusedRowOfARefundShowsAnUnpaidOrdersButtons() {
        // launch supplies a MainActivity to host the hand-built adapter.
        MainActivity main = launch();
        // rebind binds one holder to item 0, a status-3 refund, and then to item 0's successor, a
        // status-0 order, returning the reused row.
        View row = rebind(main, new RenchouListAdapter(main, JSON.parseArray("[{orderStatus:3,totalPrice:4543000},"
                + "{orderStatus:0,totalPrice:4543000}]", HashMap.class), null), 0, 1);
        // After the reuse, the row shows the unpaid status 待支付, the 认筹金额: price label, and the 解筹
        // and 使用 button texts; nothing is left over from the refund.
        assertEquals("待支付 认筹金额: 解筹 使用", text(row, R.id.item_renshou_to_status) + " " + text(row, R.id.price_text)
                + " " + text(row, R.id.item_jiechou) + " " + text(row, R.id.item_use));
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_use).getVisibility());
        // The refund amount view is hidden again once the row is rebound to the unpaid order.
        assertEquals(View.GONE, row.findViewById(R.id.item_refund_price).getVisibility());
    }

    /** Taps the view and returns the screen it opens, or null when it only toasts. */
    private static Class<?> opened(View view) {
        ShadowToast.reset();
        // Toasts and started activities are cleared so that only this tap's effects are inspected.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        view.performClick();
        waitUntil(() -> true);
        android.content.Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (started == null) {
            // A tap that starts no screen must have shown 目前不能使用!; any other outcome fails the
            // test.
            assertEquals("目前不能使用!", ShadowToast.getTextOfLatestToast());
            return null;
        }
        try {
            // The started class is loaded by name so it can be compared with the Class objects in
            // expected.
            return Class.forName(started.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // A missing class is turned into an AssertionError so the test fails instead of having
            // to declare the checked exception.
            throw new AssertionError(e);
        }
    }
}
