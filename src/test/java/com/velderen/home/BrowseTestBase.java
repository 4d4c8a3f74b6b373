package com.velderen.home;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.velderen.AppTestBase;
import com.velderen.R;
import com.velderen.app.view.activity.home.HomeDetailsActivity;
import com.velderen.app.view.activity.main.MainActivity;


import java.util.ArrayList;
import java.util.List;

/** Helpers for the browsing jobs: reading list rows, clicking them, opening a development. */
abstract class BrowseTestBase extends AppTestBase {

    /** The text of view id in each shown row of the list, in order. */
    static List<String> column(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** Waits until the list shows the row and clicks it. */
    static void clickRow(RecyclerView list, int position) {
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** On the home tab: picks the label tab, then opens the development of that name. */
    static HomeDetailsActivity openDevelopment(MainActivity main, int tabId, String name) {
        click(main, tabId);
        RecyclerView list = main.findViewById(R.id.home_list);
        waitUntil(() -> column(list, R.id.item_home_name).contains(name));
        clickRow(list, column(list, R.id.item_home_name).indexOf(name));
        HomeDetailsActivity details = next(HomeDetailsActivity.class);
        waitUntil(() -> name.equals(text(details, R.id.home_details_name)));
        return details;
    }
}
