/*
 * Exercises development search from the home screen. The search screen loads a hot list of three.
 * A query typed and submitted with the keyboard's search action opens SearchListActivity, whose
 * RefreshRelativeLayout wraps the result RecyclerView. A match gives one development; a miss gives
 * an empty list and a toast. Both queries then show newest first in the history of the next search
 * screen, and tapping a history entry runs that query again. A second test binds HotSearchAdapter
 * directly to check that rank icons appear only on the top three rows.
 */
package com.velderen.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.velderen.R;
import com.velderen.app.view.activity.main.MainActivity;
import com.velderen.app.view.activity.main.SearchActivity;
import com.velderen.app.view.activity.main.SearchListActivity;
import com.velderen.component.adapter.HotSearchAdapter;
import com.velderen.component.widget.RefreshRelativeLayout;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Job 9: searching developments by name, with the hot top 3 and the kept history. */
public class SearchTest extends BrowseTestBase {

    @Test
    public void searchFindsOneOrNoneAndKeepsItsHistory() {
        MainActivity main = signIn(VERIFIED, PASSWORD);
        SearchActivity search = openSearch(main);
        RecyclerView hot = search.findViewById(R.id.hot_list);
        // The hot list loads asynchronously; it must reach exactly three entries.
        waitUntil(() -> hot.getAdapter().getItemCount() == 3);
        assertEquals("西溪云庐", column(hot, R.id.hot_name).get(0));

        // "悦澜" is only part of "江宁悦澜湾", so a match on part of the name is enough.
        RecyclerView found = results(search, "悦澜");
        waitUntil(() -> column(found, R.id.item_xuanfang_name).equals(Collections.singletonList("江宁悦澜湾")));
        RecyclerView none = results(search, "不存在");
        waitToast("没有更多数据了");
        // The miss shows the toast and leaves the result adapter with no rows.
        assertEquals(0, none.getAdapter().getItemCount());

        // A new search screen is opened, so the history shown outlives the screen it was typed on,
        // newest query first.
        RecyclerView history = openSearch(main).findViewById(R.id.history_list);
        waitUntil(() -> column(history, R.id.item_search_text).equals(Arrays.asList("不存在", "悦澜")));
        // Row 1 is the older query, "悦澜"; tapping it opens the result screen without typing.
        clickRow(history, 1);
        RecyclerView again = ((RefreshRelativeLayout) next(SearchListActivity.class).findViewById(R.id.search_list)).getRecyclerView();
        waitUntil(() -> column(again, R.id.item_xuanfang_name).equals(Collections.singletonList("江宁悦澜湾")));
    }

    @Test
    public void rankIconsStayOnTheFirstThreeRowsOfTheHotList() {
        MainActivity main = launch();
        // The empty imagePath values give the entries no pictures, and only the fourth entry has a
        // name, so a row showing that name is the one at position 3.
        View row = rebind(main, new HotSearchAdapter(main, JSON.parseArray("[{imagePath:''},{imagePath:''},{imagePath:''},"
                + "{imagePath:'',buildingName:'江宁悦澜湾'}]", HashMap.class)), 0, 3);
        assertEquals("江宁悦澜湾", text(row, R.id.hot_name));
        // Past the top three no rank image is set, so a row that held an earlier position must not
        // keep one.
        assertNull(((ImageView) row.findViewById(R.id.hot_number)).getDrawable());
    }

    private static SearchActivity openSearch(MainActivity main) {
        click(main, R.id.home_search);
        return next(SearchActivity.class);
    }

    /** Searches from the search box and returns the result screen's list. */
    private static RecyclerView results(SearchActivity search, String text) {
        // The query is submitted by the keyboard's search action, not by a button.
        type(search, R.id.search_edit, text);
        ((EditText) search.findViewById(R.id.search_edit)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return ((RefreshRelativeLayout) next(SearchListActivity.class).findViewById(R.id.search_list)).getRecyclerView();
    }
}
