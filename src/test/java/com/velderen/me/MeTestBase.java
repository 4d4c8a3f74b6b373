package com.velderen.me;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.velderen.AppTestBase;
import com.velderen.R;
import com.velderen.app.view.activity.main.MainActivity;
import com.velderen.component.widget.RefreshRelativeLayout;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** What the tests of the 我的 screens share: reaching a screen from the tab, rows, menus. */
abstract class MeTestBase extends AppTestBase {

    /** Signs in and opens the 我的 tab. */
    static MainActivity me(String phone) {
        // Drops screens an earlier sign-in started (the permission request), so next() waits.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        MainActivity main = signIn(phone, PASSWORD);
        click(main, R.id.tab_main_me);
        return main;
    }

    /** Taps the view with this id and runs the screen it opens. */
    static <T extends Activity> T open(Activity from, int id, Class<T> cls) {
        click(from, id);
        return next(cls);
    }

    /** Signs in, opens the 我的 tab, taps the view with this id and runs the screen it opens. */
    static <T extends Activity> T fromMe(String phone, int id, Class<T> cls) {
        return open(me(phone), id, cls);
    }

    /** Lays the list out and returns its row views. */
    static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    /** Waits until the list shows this many rows and returns them. */
    static List<View> waitRows(RecyclerView list, int count) {
        waitUntil(() -> list.getAdapter().getItemCount() == count);
        return rows(list);
    }

    /** The list of a RefreshRelativeLayout. */
    static RecyclerView list(Activity activity, int id) {
        return ((RefreshRelativeLayout) activity.findViewById(id)).getRecyclerView();
    }

    /** Whether StatusUtils' empty state stands in the place of this view. */
    static boolean emptyShown(View target) {
        ViewGroup parent = (ViewGroup) target.getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View v = parent.getChildAt(i);
            if (v instanceof TextView && "暂无数据".equals(((TextView) v).getText().toString())) {
                return target.getVisibility() != View.VISIBLE;
            }
        }
        return false;
    }

    /** Taps an entry of the bottom menu shown last. */
    static void choose(int position) {
        ListView menu = ShadowDialog.getLatestDialog().findViewById(R.id.list_layout);
        menu.performItemClick(null, position, position);
        waitUntil(() -> true);
    }

    /** The dialog shown last, if it is showing and holds a view with this id. */
    static Dialog dialogWith(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && d.findViewById(id) != null ? d : null;
    }
}
