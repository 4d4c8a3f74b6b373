/*
 * Covers the two ranked lists reached from the home tab. The first test checks the titles and rows
 * of the hot list (4 rows) and the big-room list (2 rows). The second fails the next request for
 * each list and expects a toast and a stopped spinner. The third binds `HouseAdapter` rows twice,
 * so a reused row must show only its second house. `house()` builds beans that all carry the
 * decoration standard 精装修.
 */
package com.velderen.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velderen.R;
import com.velderen.app.view.activity.home.ComfortableListActivity;
import com.velderen.app.view.activity.main.MainActivity;
import com.velderen.component.adapter.house.HouseAdapter;
import com.velderen.component.bean.house.HouseBean;
import com.velderen.component.widget.RefreshRelativeLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Job 10: the hot list and the big-room list, from the home tab. */
public class ComfortableListTest extends BrowseTestBase {

    @Test
    public void hotAndBigRoomListsOpenFromHome() {
        MainActivity main = signIn(VERIFIED, PASSWORD);
        click(main, R.id.home_hot);
        ComfortableListActivity hot = next(ComfortableListActivity.class);
        assertEquals("楼盘热榜", text(hot, R.id.layout_title_Title));
        RecyclerView hotList = ((RefreshRelativeLayout) hot.findViewById(R.id.listview)).getRecyclerView();
        // Rows arrive after an asynchronous load, so the count is awaited before the first row's
        // name is read.
        waitUntil(() -> hotList.getAdapter().getItemCount() == 4);
        assertEquals("西溪云庐", column(hotList, R.id.item_xuanfang_name).get(0));

        // The main activity is still alive under the list screen, so clicking it again starts a
        // second `ComfortableListActivity`, which `next` picks up.
        click(main, R.id.home_big_room);
        ComfortableListActivity big = next(ComfortableListActivity.class);
        assertEquals("舒适大房型", text(big, R.id.layout_title_Title));
        RecyclerView bigList = ((RefreshRelativeLayout) big.findViewById(R.id.listview)).getRecyclerView();
        waitUntil(() -> column(bigList, R.id.item_xuanfang_name).equals(Arrays.asList("鄞州湖畔里", "西溪云庐")));
    }

    @Test
    public void aFailedLoadOfEitherListStopsItsSpinnerAndSaysSo() {
        MainActivity main = signIn(VERIFIED, PASSWORD);
        for (int entry : new int[]{R.id.home_hot, R.id.home_big_room}) {
            click(main, entry);
            RefreshRelativeLayout layout = next(ComfortableListActivity.class).findViewById(R.id.listview);
            // The expected counts are the ones the first test sees: 4 hot rows and 2 big-room
            // rows.
            waitUntil(() -> layout.getRecyclerView().getAdapter().getItemCount() == (entry == R.id.home_hot ? 4 : 2));
            // Clearing old toasts means the toast read below can only come from this failed
            // request.
            ShadowToast.reset();
            // The failure is armed before the scroll, so the request that reaching the end of the
            // list makes is the one that fails.
            failNextRequest();
            scrollToEnd(layout.getRecyclerView());
            assertEquals("网络连接失败", ShadowToast.getTextOfLatestToast());
            // After the failure, the layout must no longer report that it is loading.
            assertFalse(loading(layout));
        }
    }

    @Test
    public void aReusedRowShowsItsOwnLabelsAndDecoration() {
        MainActivity main = launch();
        HouseAdapter adapter = new HouseAdapter(main, Arrays.asList(house("地铁沿线", "品牌开发商", "低密社区"),
                house(), house("近公园", "学区房", "湖景", "大型社区")));
        // The row is bound to the three-label house first, then to the house with no labels. The
        // decoration standard then takes the first slot, and the second slot must be hidden rather
        // than keep 品牌开发商.
        View row = rebind(main, adapter, 0, 1);
        assertEquals("精装修", text(row, R.id.item_xuanfang_one));
        assertEquals(View.GONE, row.findViewById(R.id.item_xuanfang_two).getVisibility());
        // The four-label house fills the slots with its first three labels, then 精装修 in the
        // fourth. 大型社区 is therefore not shown.
        row = rebind(main, adapter, 1, 2);
        assertEquals("近公园 学区房 湖景 精装修", text(row, R.id.item_xuanfang_one) + " " + text(row, R.id.item_xuanfang_two)
                + " " + text(row, R.id.item_xuanfang_three) + " " + text(row, R.id.item_xuanfang_four));
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_xuanfang_two).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_xuanfang_four).getVisibility());
    }

    /**
     * With no arguments the label list is empty, which is the case the second binding above
     * checks.
     */
    private static HouseBean house(String... labels) {
        HouseBean house = new HouseBean();
        house.setLabel(Arrays.asList(labels));
        house.setDecorationStandard("精装修");
        return house;
    }
}
