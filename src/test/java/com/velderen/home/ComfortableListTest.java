package com.velderen.home;

import android.support.v7.widget.RecyclerView;

import com.velderen.R;
import com.velderen.app.view.activity.home.ComfortableListActivity;
import com.velderen.app.view.activity.main.MainActivity;
import com.velderen.component.widget.RefreshRelativeLayout;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** Job 10: the hot list and the big-room list, from the home tab. */
public class ComfortableListTest extends BrowseTestBase {

    @Test
    public void hotAndBigRoomListsOpenFromHome() {
        MainActivity main = signIn(VERIFIED, PASSWORD);
        click(main, R.id.home_hot);
        ComfortableListActivity hot = next(ComfortableListActivity.class);
        assertEquals("楼盘热榜", text(hot, R.id.layout_title_Title));
        RecyclerView hotList = ((RefreshRelativeLayout) hot.findViewById(R.id.listview)).getRecyclerView();
        waitUntil(() -> hotList.getAdapter().getItemCount() == 4);
        assertEquals("西溪云庐", column(hotList, R.id.item_xuanfang_name).get(0));

        click(main, R.id.home_big_room);
        ComfortableListActivity big = next(ComfortableListActivity.class);
        assertEquals("舒适大房型", text(big, R.id.layout_title_Title));
        RecyclerView bigList = ((RefreshRelativeLayout) big.findViewById(R.id.listview)).getRecyclerView();
        waitUntil(() -> column(bigList, R.id.item_xuanfang_name).equals(Arrays.asList("鄞州湖畔里", "西溪云庐")));
    }
}
