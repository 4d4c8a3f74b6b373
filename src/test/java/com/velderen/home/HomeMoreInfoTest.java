/*
 * Opens a development's facts screen from its detail screen and reads fact rows by the id of each
 * row. Two developments from different home tabs are checked, so the screen must show each one's
 * own values.
 */
package com.velderen.home;

import android.app.Activity;
import android.widget.TextView;

import com.velderen.R;
import com.velderen.app.view.activity.home.HomeDetailsActivity;
import com.velderen.app.view.activity.home.HomeMoreInfoActivity;
import com.velderen.app.view.activity.main.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Job 12: a development's facts, from its detail screen. */
public class HomeMoreInfoTest extends BrowseTestBase {

    @Test
    public void moreInfoShowsTheDevelopmentsFacts() {
        MainActivity main = signIn(VERIFIED, PASSWORD);
        HomeMoreInfoActivity facts = openFacts(main, R.id.radio_home_tuijian, "鄞州湖畔里");
        assertEquals("小高层、别墅", item(facts, R.id.building_jianzhu));
        assertEquals("5号楼、6号楼", item(facts, R.id.sale_loudong));
        assertEquals("2027-03-15", item(facts, R.id.sale_open_date));
        assertEquals("1260", item(facts, R.id.planning_hu_num));

        // The second development comes from the 特惠 tab, and the facts screen must show its own
        // type and age.
        HomeMoreInfoActivity other = openFacts(main, R.id.radio_home_tehui, "江宁悦澜湾");
        assertEquals("公寓", item(other, R.id.building_type));
        assertEquals("40年", item(other, R.id.building_age));
    }

    private static HomeMoreInfoActivity openFacts(MainActivity main, int tab, String name) {
        HomeDetailsActivity details = openDevelopment(main, tab, name);
        click(details, R.id.home_details_more);
        HomeMoreInfoActivity facts = next(HomeMoreInfoActivity.class);
        // The name row fills in once the facts have loaded, so waiting on it keeps the later reads
        // from seeing an empty screen.
        waitUntil(() -> name.equals(item(facts, R.id.building_name)));
        return facts;
    }

    /** The value of a fact row. */
    private static String item(Activity activity, int id) {
        // Every fact row keeps its value under the shared id `layout_item_content`. Looking the
        // row up first picks that row's value and not the first match on the screen.
        return ((TextView) activity.findViewById(id).findViewById(R.id.layout_item_content)).getText().toString();
    }
}
