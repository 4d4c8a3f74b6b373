/*
 * Checks a development's detail screen and its nearby places. It covers facts, the price chart,
 * banner pictures, sharing, dialling and toggling the follow state. It also checks that the follow
 * state loaded from the server carries into the home tab's follows list. Each nearby-places tab
 * must list the two nearest places of its category, with distances within 2 metres. A transit row
 * reused for a place with no address must show an empty address.
 */
package com.velderen.home;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.velderen.R;
import com.velderen.app.view.activity.home.HomeDetailsActivity;
import com.velderen.app.view.activity.main.MainActivity;
import com.velderen.component.adapter.home.MapListAdapter;
import com.velderen.component.widget.CustomCurveChart;
import com.velderen.component.widget.dialog.PhotoShowDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 11: a development's detail screen and its 周边配套 places. */
public class HomeDetailsTest extends BrowseTestBase {

    @Test
    public void detailShowsFactsPicturesChartMapAndFollowsSharesCalls() {
        MainActivity main = signIn(VERIFIED, PASSWORD);
        HomeDetailsActivity details = openDevelopment(main, R.id.radio_home_tehui, "滨江星汇府");
        assertEquals("38500元/m²", text(details, R.id.home_details_price));
        assertEquals("2026-08-08", text(details, R.id.home_details_kaipan_date));
        assertEquals("学区房", text(details, R.id.home_details_label2));
        assertEquals("江南大道与信诚路交叉口西南侧", text(details, R.id.home_details_address));
        LinearLayout average = details.findViewById(R.id.layout_average);
        // The chart is added after its data loads, so the test waits until it is the layout's only
        // child.
        waitUntil(() -> average.getChildCount() == 1);
        assertTrue(average.getChildAt(0) instanceof CustomCurveChart);

        // The banner wraps a ViewPager as its first child, and this development has 3 pictures.
        ViewPager pictures = (ViewPager) ((ViewGroup) details.findViewById(R.id.home_details_banner)).getChildAt(0);
        assertEquals(3, pictures.getAdapter().getCount());
        pictures.getChildAt(0).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PhotoShowDialog);
        // The photo dialog is dismissed so that the next `getLatestDialog` call returns the share
        // dialog, not this one.
        ShadowDialog.getLatestDialog().dismiss();

        click(details, R.id.home_details_share);
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.share_wechat).performClick();
        // No WeChat client exists under Robolectric, so sharing to WeChat must end with this
        // toast.
        waitToast("您还未安装微信客户端");
        share.dismiss();

        click(details, R.id.home_details_zhidian);
        // Taking the intent consumes it. `ACTION_DIAL` only opens the dialler with the number
        // filled in and places no call.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-86002345", dial.getData().toString());

        // Pending work is allowed to finish first, so the toggle starts from the follow state
        // loaded with the page.
        settle();
        click(details, R.id.home_details_shoucang);
        waitUntil(() -> "已收藏".equals(text(details, R.id.home_details_shoucang_text)));
        click(details, R.id.home_details_shoucang);
        // A second click must return the label to 收藏, so the toggle works in both directions.
        waitUntil(() -> "收藏".equals(text(details, R.id.home_details_shoucang_text)));
    }

    @Test
    public void nearbyTabsListTheTwoNearestPlacesOfTheirCategory() {
        MainActivity main = signIn(VERIFIED, PASSWORD);
        HomeDetailsActivity binjiang = openDevelopment(main, R.id.radio_home_tehui, "滨江星汇府");
        // Each of the four category tabs replaces the contents of the same `map_list`.
        assertNearby(binjiang, R.id.radio_jiaoyu, "星汇小学", 530, "滨江实验中学", 1060);
        assertNearby(binjiang, R.id.radio_yiliao, "长河社区卫生服务站", 350, "滨江第一医院", 1240);
        assertNearby(binjiang, R.id.radio_shangye, "星汇购物中心", 480, "信诚生活广场", 870);
        assertNearby(binjiang, R.id.radio_jiaotong, "信诚路公交站", 190, "江南大道地铁站", 740);
        RecyclerView transit = binjiang.findViewById(R.id.map_list);
        // Checked after the transit tab: a transit row shows its address in parentheses.
        assertEquals("(信诚路)", ((TextView) transit.getChildAt(0).findViewById(R.id.item_map_address)).getText().toString());

        // The second development is opened from the same main activity. Its different places show
        // that the nearby list reloads for each development.
        HomeDetailsActivity xixi = openDevelopment(main, R.id.radio_home_tuijian, "西溪云庐");
        assertNearby(xixi, R.id.radio_jiaoyu, "西溪第二小学", 450, "紫金港实验中学", 1180);
        assertNearby(xixi, R.id.radio_yiliao, "西溪社区卫生服务中心", 610, "紫金港门诊部", 990);
        assertNearby(xixi, R.id.radio_shangye, "西溪云街购物中心", 380, "紫金港生活广场", 1320);
        assertNearby(xixi, R.id.radio_jiaotong, "紫金港路口公交站", 260, "文二西路地铁站", 820);
    }

    /** Picks the 周边配套 tab and waits for its two rows: names nearest first, metres within 2. */
    private static void assertNearby(HomeDetailsActivity details, int tab, String first, int firstMetres,
                                     String second, int secondMetres) {
        click(details, tab);
        RecyclerView list = details.findViewById(R.id.map_list);
        waitUntil(() -> column(list, R.id.item_map_name).equals(Arrays.asList(first, second)));
        List<String> distances = column(list, R.id.item_map_distance);
        // The "m" suffix is stripped before parsing. With a delta of 2, a shown "531m" passes
        // against 530, but "533m" fails.
        assertEquals(firstMetres, Integer.parseInt(distances.get(0).replace("m", "")), 2);
        assertEquals(secondMetres, Integer.parseInt(distances.get(1).replace("m", "")), 2);
    }

    @Test
    public void aReusedTransitRowShowsNoAddressOfAnotherPlace() {
        MainActivity main = launch();
        // The second place's address is empty, so after the row is rebound from the first place to
        // the second, the old text 地铁2号线 must not remain.
        View row = rebind(main, new MapListAdapter(main, JSON.parseArray("[{name:'文三路地铁站',address:'地铁2号线',distance:420},"
                + "{name:'学院路公交站',address:'',distance:650}]", HashMap.class), 1), 0, 1);
        assertEquals("学院路公交站", text(row, R.id.item_map_name));
        assertEquals("", text(row, R.id.item_map_address));
    }

    @Test
    public void followStateComesFromTheServerAndReachesTheFollowsTab() {
        MainActivity main = signIn(VERIFIED, PASSWORD);
        HomeDetailsActivity details = openDevelopment(main, R.id.radio_home_tuijian, "西溪云庐");
        // The server reports 西溪云庐 as already followed. Unfollowing it leaves 鄞州湖畔里 as the only
        // entry on the follows tab.
        waitUntil(() -> "已收藏".equals(text(details, R.id.home_details_shoucang_text)));
        click(details, R.id.home_details_shoucang);
        waitUntil(() -> "收藏".equals(text(details, R.id.home_details_shoucang_text)));
        click(main, R.id.radio_home_shoucang);
        RecyclerView list = main.findViewById(R.id.home_list);
        waitUntil(() -> column(list, R.id.item_home_name).equals(Collections.singletonList("鄞州湖畔里")));
    }
}
