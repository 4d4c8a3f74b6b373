/*
 * Checks the list screens of the 我的 tab. For the verified user it covers invitations with masked
 * phones, followed developments, and coupons split into unused and expired. A follow made after
 * the list opened appears after a refresh, and follows are removed through each row's menu until
 * the list is empty. For the unverified user, the invitation and subscription lists show the empty
 * state and the coupon count drops to zero on the expired tab. Rows are read through MeTestBase's
 * rows and waitRows, and the empty state through emptyShown.
 */
package com.velderen.me;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velderen.R;
import com.velderen.app.view.activity.main.MainActivity;
import com.velderen.app.view.activity.me.DiscountActivity;
import com.velderen.app.view.activity.me.InvitationActivity;
import com.velderen.app.view.activity.me.MyFollowActivity;
import com.velderen.app.view.activity.me.RenchouListActivity;
import com.velderen.component.bean.ResponseBean;
import com.velderen.component.helper.UserHelper;
import com.velderen.http.HttpCallback;
import com.velderen.http.request.HomeRequest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 19 to 21: my invitations, followed developments and coupons, and empty lists. */
public class MyListsTest extends MeTestBase {

    @Test
    public void invitationsListTheInvitedPhonesMasked() {
        InvitationActivity inv = fromMe(VERIFIED, R.id.me_button_yaoqing, InvitationActivity.class);
        List<View> rows = waitRows(list(inv, R.id.invitation_list), 3);
        // The masked phone keeps the first three and last four digits with four stars between
        // them, as UserBiz.formatPhone does for "13800000001" → "138****0001".
        assertEquals("139****3333", text(rows.get(0), R.id.inv_phone));
        assertEquals("2026-09-28", text(rows.get(0), R.id.inv_date));
        assertEquals("微信好友", text(rows.get(2), R.id.inv_source));
        // emptyShown is false here: either no 暂无数据 text sits beside the list, or the list is still
        // visible.
        assertFalse(emptyShown(inv.findViewById(R.id.invitation_list)));
        // Pulled down, page 1 is loaded again in the rows' place: no further page is asked.
        ShadowToast.reset();
        pullDown(inv.findViewById(R.id.invitation_list));
        // The count stays at 3, so the reload replaced the rows instead of appending to them.
        assertEquals(3, list(inv, R.id.invitation_list).getAdapter().getItemCount());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefreshShowsAFollowMadeSinceTheListOpened() {
        MyFollowActivity follows = fromMe(VERIFIED, R.id.me_button_shoucang, MyFollowActivity.class);
        RecyclerView list = list(follows, R.id.refresh_list);
        waitRows(list, 2);
        // The follow is made straight through HomeRequest after the list has loaded, and its
        // callback ignores the result; settle then lets the request finish before the pull-down.
        new HomeRequest().follow("7c1e9a04b6f35d2e8a41c0f9d3b75e12", UserHelper.getUserId(), new HttpCallback(follows, false) {
            public void successed(ResponseBean bean) {
            }

            public void failed(String msg) {
            }
        });
        settle();
        pullDown(follows.findViewById(R.id.refresh_list));
        List<String> names = new ArrayList<>();
        for (View row : rows(list)) names.add(text(row, R.id.item_follow_name));
        // Two follows were listed before, and one more was added, so 3 rows are expected after the
        // refresh.
        assertEquals(3, names.size());
        assertTrue(names.contains("滨江星汇府"));
    }

    @Test
    public void followsAreRemovedFromTheRowMenu() {
        MainActivity main = me(VERIFIED);
        MyFollowActivity follows = open(main, R.id.me_button_shoucang, MyFollowActivity.class);
        RecyclerView list = list(follows, R.id.refresh_list);
        // The second row's name is kept, because removing the first row must move it to index 0.
        String kept = text(waitRows(list, 2).get(1), R.id.item_follow_name);
        // item_follow_more opens the bottom menu, and entry 0 removes that follow.
        rows(list).get(0).findViewById(R.id.item_follow_more).performClick();
        choose(0);
        assertEquals(kept, text(waitRows(list, 1).get(0), R.id.item_follow_name));
        rows(list).get(0).findViewById(R.id.item_follow_more).performClick();
        choose(0);
        waitRows(list, 0);
        // The screen is finished so that the next tap opens a fresh list instead of reusing this
        // one.
        follows.finish();
        // Opened again, the list is empty and says so.
        ShadowToast.reset();
        open(main, R.id.me_button_shoucang, MyFollowActivity.class);
        // An emptied follow list reports 没有更多数据了 by toast rather than through the 暂无数据 empty
        // state.
        waitToast("没有更多数据了");
    }

    @Test
    public void couponsShowUnusedAndExpiredApart() {
        DiscountActivity coupons = fromMe(VERIFIED, R.id.me_button_youhui, DiscountActivity.class);
        RecyclerView list = coupons.findViewById(R.id.discount_list);
        List<View> rows = waitRows(list, 2);
        // The header count follows the selected tab: 2 for unused, then 1 for expired after the
        // radio switch.
        assertEquals("2", text(coupons, R.id.discount_number));
        assertEquals("开盘限时券", text(rows.get(0), R.id.item_discount_content));
        assertEquals("2", text(rows.get(0), R.id.item_discount_number));
        assertEquals("2026-10-01", text(rows.get(1), R.id.item_discount_date));
        // The row's background resource tells the unused style apart from the expired one.
        for (View row : rows) assertEquals(R.mipmap.discount_unuse_bgd, background(row));
        click(coupons, R.id.radio_discount_overdue);
        rows = waitRows(list, 1);
        assertEquals("新春认筹券", text(rows.get(0), R.id.item_discount_content));
        assertEquals(R.mipmap.discount_overdue_bgd, background(rows.get(0)));
        assertEquals("1", text(coupons, R.id.discount_number));
    }

    private static int background(View row) {
        // The drawable shadow reports the resource id the background was inflated from, which can
        // be compared with R.mipmap values.
        return shadowOf(row.findViewById(R.id.item_discount_bgd).getBackground()).getCreatedFromResId();
    }

    @Test
    public void aNewUsersListsAreEmpty() {
        // One sign-in serves all three screens, each opened from the same MainActivity.
        MainActivity main = me(UNVERIFIED);
        InvitationActivity inv = open(main, R.id.me_button_yaoqing, InvitationActivity.class);
        // settle lets the load end before emptyShown is read; otherwise the empty state might not
        // be placed yet.
        settle();
        assertTrue(emptyShown(inv.findViewById(R.id.invitation_list)));
        RenchouListActivity orders = open(main, R.id.me_button_renchou, RenchouListActivity.class);
        settle();
        assertTrue(emptyShown(orders.findViewById(R.id.renchou_list)));
        DiscountActivity coupons = open(main, R.id.me_button_youhui, DiscountActivity.class);
        // The new user has one unused coupon and no expired one, so the expired tab shows 0 rows
        // and a "0" count.
        waitRows(coupons.findViewById(R.id.discount_list), 1);
        click(coupons, R.id.radio_discount_overdue);
        waitRows(coupons.findViewById(R.id.discount_list), 0);
        assertEquals("0", text(coupons, R.id.discount_number));
    }
}
