/*
 * Drives a signed-in verified user through one development's room types. Tapping a row of the
 * details screen's room grid opens that room type. The "more" link opens a list whose header row
 * filters the room types by kind. On the room type screen the test checks the total price, the
 * advantage and shortcoming tabs, and the follow toggle. It also checks the subscribe launch,
 * whose intent extras carry the development's id and name rather than the room type's.
 */
package com.velderen.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.velderen.R;
import com.velderen.app.view.activity.home.HomeDetailsActivity;
import com.velderen.app.view.activity.home.RoomDetailActivity;
import com.velderen.app.view.activity.home.RoomListActivity;
import com.velderen.app.view.activity.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 13: a development's room types, their list by kind and a room type's screen. */
public class RoomTypesTest extends BrowseTestBase {

    @Test
    public void roomTypesListByKindAndOpenWithFollowAndSubscribe() {
        MainActivity main = signIn(VERIFIED, PASSWORD);
        HomeDetailsActivity details = openDevelopment(main, R.id.radio_home_tehui, "滨江星汇府");
        // Row 1 is the second room type, so the check below shows the grid opens the tapped row
        // rather than the first.
        clickRow(details.findViewById(R.id.huxing_list), 1);
        RoomDetailActivity fromGrid = next(RoomDetailActivity.class);
        assertEquals("B1户型", text(fromGrid, R.id.room_name));

        // The same details screen is used again to open the full list.
        click(details, R.id.home_details_huxing_more);
        RoomListActivity rooms = next(RoomListActivity.class);
        RecyclerView headers = rooms.findViewById(R.id.room_header_list);
        RecyclerView list = rooms.findViewById(R.id.room_list);
        // The list fills asynchronously, so wait until both names are there in this order.
        waitUntil(() -> column(list, R.id.item_room_name).equals(Arrays.asList("A1户型", "B1户型")));
        // Each header counts the room types of its kind; 全部(2) covers both, and each kind holds
        // one.
        assertEquals(Arrays.asList("全部(2)", "三室(1)", "两室(1)"), column(headers, R.id.room_header_text));
        // Header row 1 is 三室(1); only A1 remains, so A1 is the three-room type.
        clickRow(headers, 1);
        waitUntil(() -> column(list, R.id.item_room_name).equals(Collections.singletonList("A1户型")));
        clickRow(list, 0);

        RoomDetailActivity room = next(RoomDetailActivity.class);
        assertEquals("A1户型", text(room, R.id.room_name));
        // This is the figure HouseBizTest gets from getSumPrice(38500, 98): 38500 × 98 = 3,773,000
        // 元, shown as 377.30万.
        assertEquals("377.30万", text(room, R.id.room_sum_price));
        // A tab tapped again stays selected.
        click(room, R.id.room_advantage);
        assertEquals("三开间朝南，户型方正。", text(room, R.id.room_content));
        click(room, R.id.room_insufficient);
        click(room, R.id.room_insufficient);
        assertEquals("只有一个卫生间。", text(room, R.id.room_content));
        settle();
        assertEquals("收藏", text(room, R.id.room_shoucang_text));
        click(room, R.id.room_shoucang);
        // Following completes asynchronously; the label switches to 已收藏 once it has.
        waitUntil(() -> "已收藏".equals(text(room, R.id.room_shoucang_text)));
        click(room, R.id.room_renchou);
        // The subscribe tap is read from the application's list of started activities.
        Intent subscribe = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("7c1e9a04b6f35d2e8a41c0f9d3b75e12", subscribe.getStringExtra("buildingId"));
        assertEquals("滨江星汇府", subscribe.getStringExtra("houseName"));
    }
}
