/*
 * Drives the home tab through its banner, house list, news, label tabs and the area, filter and
 * city dialogs. The house list is checked after each step, which shows how the label tab and the
 * filters narrow the results. The third test binds a `HomeAllHouseAdapter` row twice, so a reused
 * row must drop label slots it no longer needs. `filter` replays the filter dialog's steps in the
 * order the dialog takes them.
 */
package com.velderen.home;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.velderen.R;
import com.velderen.app.view.activity.home.DongtaiDetailActivity;
import com.velderen.app.view.activity.main.MainActivity;
import com.velderen.component.adapter.HomeAllHouseAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;

/**
 * Job 8: the home tab (banner, houses, news, label tabs, filter and city dialogs, located city),
 * and the house query the tabs and filters make.
 */
public class HomeTabTest extends BrowseTestBase {

    @Test
    public void homeShowsBannerHousesNewsAndNarrowsByTabAndFilter() {
        MainActivity main = signIn(VERIFIED, PASSWORD);
        RecyclerView list = main.findViewById(R.id.home_list);
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.home_banner)).getChildAt(0);
        // The banner adapter stays null until its pictures load, so it is checked for null before
        // its count.
        waitUntil(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 3);
        waitUntil(() -> "杭州市".equals(text(main, R.id.home_address)));
        waitUntil(() -> column(list, R.id.item_home_name).equals(Arrays.asList("西溪云庐", "鄞州湖畔里")));

        click(main, R.id.home_dongtai);
        // The news view shows 5 items, listed newest first.
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("江宁悦澜湾展示中心开放", column(list, R.id.item_dongtai_title).get(0));
        clickRow(list, 0);
        next(DongtaiDetailActivity.class);
        // Switching back to houses comes before the label tabs, since those narrow the house list.
        click(main, R.id.home_all_house);

        click(main, R.id.radio_home_daishou);
        waitUntil(() -> column(list, R.id.item_home_name).equals(Arrays.asList("鄞州湖畔里", "江宁悦澜湾")));
        click(main, R.id.home_quyu);
        Dialog filter = ShadowDialog.getLatestDialog();
        clickRow(filter.findViewById(R.id.listview_one), 1);   // 江苏省 南京市 江宁区
        filter.findViewById(R.id.screen_submit).performClick();
        // Picking 江宁区 leaves only the one matching house from the daishou tab's two.
        waitUntil(() -> column(list, R.id.item_home_name).equals(Collections.singletonList("江宁悦澜湾")));

        click(main, R.id.home_address);
        Dialog city = ShadowDialog.getLatestDialog();
        clickRow(city.findViewById(R.id.listview_two), 1);     // 浙江省 宁波市
        city.findViewById(R.id.city_submit).performClick();
        // The chosen city is shown as soon as the dialog is submitted, with no wait.
        assertEquals("宁波市", text(main, R.id.home_address));
    }

    @Test
    public void houseQueryTakesLabelNarrowestPlaceTypeAndProduct() {
        // The unverified user has no follows, so the 收藏 tab is expected to be empty.
        MainActivity main = signIn(UNVERIFIED, PASSWORD);
        RecyclerView list = main.findViewById(R.id.home_list);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        click(main, R.id.radio_home_shoucang);      // 收藏: the user's follows, none yet
        // A wait for zero rows could pass before the request returns, so pending work is settled
        // before the empty count is asserted.
        settle();
        assertEquals(0, list.getAdapter().getItemCount());

        click(main, R.id.radio_home_zaishou);       // 在售: 西溪云庐 (西湖区), 滨江星汇府 (滨江区)
        waitUntil(() -> column(list, R.id.item_home_name).equals(Arrays.asList("西溪云庐", "滨江星汇府")));
        filter(main, 0, -1, -1);                    // the default 西湖区 is sent, not its city
        waitUntil(() -> column(list, R.id.item_home_name).equals(Collections.singletonList("西溪云庐")));
        filter(main, 0, 4, -1);                     // 西湖区 and 别墅
        settle();
        // 西湖区 has no 别墅, so the list must end up empty.
        assertEquals(0, list.getAdapter().getItemCount());
        filter(main, 0, 3, 1);                      // 西湖区, 洋房, 住宅
        waitUntil(() -> column(list, R.id.item_home_name).equals(Collections.singletonList("西溪云庐")));
        filter(main, 1, -1, 2);                     // 滨江区, 公寓
        settle();
        // 滨江星汇府 is in 滨江区 but is not a 公寓, so nothing matches.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void aReusedHouseRowShowsOnlyItsOwnLabels() {
        MainActivity main = launch();
        View row = rebind(main, new HomeAllHouseAdapter(main, JSON.parseArray("[{label:['地铁沿线','品牌开发商','低密社区']},"
                + "{label:['湖景']}]", HashMap.class)), 0, 1);
        // The second house has one label, so slots two and three must be hidden, not left showing
        // 品牌开发商 and 低密社区.
        assertEquals("湖景", text(row, R.id.item_home_one));
        assertEquals(View.GONE, row.findViewById(R.id.item_home_two).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.item_home_three).getVisibility());
    }

    /** Filters by an area of 杭州市, a product and a type, by their rows (-1 leaves 不限). */
    private static void filter(MainActivity main, int area, int product, int type) {
        click(main, R.id.home_quyu);
        Dialog dialog = ShadowDialog.getLatestDialog();
        clickRow(dialog.findViewById(R.id.listview_three), area);
        dialog.findViewById(R.id.radio_screen).performClick();
        if (product >= 0) clickRow(dialog.findViewById(R.id.code_listview), product);
        if (type >= 0) clickRow(dialog.findViewById(R.id.room_listview), type);
        dialog.findViewById(R.id.screen_submit).performClick();
    }
}
