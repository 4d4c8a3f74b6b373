/*
 * Covers the messages tab and the WeChat share callback. The first test reads the tab's five rows
 * and opens the first and last into DongtaiDetailActivity, checking the HTML handed to its
 * WebView. It then scrolls to the end, where an empty next page gives a toast and leaves the count
 * unchanged. A pull-down reloads page 1 with no toast, and the test finally opens settings. The
 * second test feeds each share result code to a fresh WXEntryActivity and checks the toast and
 * that the screen finishes.
 */
package com.velderen.me;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.velderen.R;
import com.velderen.app.view.activity.home.DongtaiDetailActivity;
import com.velderen.app.view.activity.main.MainActivity;
import com.velderen.app.view.activity.user.SettingActivity;
import com.velderen.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 26, the messages tab, and job 27, the WeChat share callback. */
public class MessagesTest extends MeTestBase {

    @Test
    public void messagesOpenTheirContentPageToTheEndAndLeadToSettings() {
        MainActivity main = signIn(VERIFIED, PASSWORD);
        click(main, R.id.tab_main_news);
        // message_list is a RefreshRelativeLayout, and list() unwraps it into its inner
        // RecyclerView.
        RecyclerView list = list(main, R.id.message_list);
        List<View> rows = waitRows(list, 5);
        assertEquals("12月杭州楼市简报", text(rows.get(0), R.id.item_message_type));
        assertEquals("公积金贷款额度调整解读", text(rows.get(4), R.id.item_message_type));
        assertEquals("12月杭州新房成交量环比上升，主城区均价小幅上涨。", text(rows.get(0), R.id.item_message_content));
        assertEquals("首套房公积金贷款最高额度调整，详见正文。", text(rows.get(4), R.id.item_message_content));
        // Indices 0 and 4 are the first and last rows; each click opens its own detail screen,
        // whose content must match that row's text.
        for (int i : new int[]{0, 4}) {
            rows.get(i).performClick();
            WebView page = next(DongtaiDetailActivity.class).findViewById(R.id.webview);
            // The detail page loads its content as data with a base URL rather than from an
            // address, so the shadow's last loaded data holds the message body.
            assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains(i == 0 ? "12月杭州新房成交量" : "首套房公积金贷款"));
        }
        // Scrolled to the end, the next page is empty and says so.
        scrollToEnd(list);
        waitToast("没有更多数据了");
        // The count stays at 5 because the empty page adds no rows.
        assertEquals(5, list.getAdapter().getItemCount());
        // Pulled down, page 1 is loaded again in the rows' place: no further page is asked.
        ShadowToast.reset();
        pullDown(main.findViewById(R.id.message_list));
        assertEquals(5, list.getAdapter().getItemCount());
        // A null toast since the reset shows that the pull-down did not also ask for a further,
        // empty page.
        assertNull(ShadowToast.getTextOfLatestToast());
        open(main, R.id.message_open, SettingActivity.class);
    }

    @Test
    public void shareCallbackToastsEachResult() {
        // Codes and toasts are paired by index: each code must produce the toast at the same
        // position.
        int[] codes = {BaseResp.ErrCode.ERR_OK, BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_AUTH_DENIED, BaseResp.ErrCode.ERR_SENT_FAILED};
        String[] toasts = {"分享成功", "取消分享", "分享被拒绝", "发送失败"};
        for (int i = 0; i < codes.length; i++) {
            // A new entry screen is built on each round because each one must finish after onResp.
            WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
            SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
            resp.errCode = codes[i];
            entry.onResp(resp);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            assertTrue(entry.isFinishing());
        }
    }
}
