/*
 * Covers choosing a flat from the 选房 tab and subscribing to it. openDevelopment clears pending
 * started activities, opens the tab and a development, and waits until the flats are loaded. row
 * measures and lays out a RecyclerView at 1080×1920 so that its view holders exist before one is
 * read. clickRow, clickCell and every dialog step go through row. The first test picks flats three
 * ways: by unit list, by floor grid cell and through the building dialog. Each time it checks the
 * label that joins building and door. It then subscribes as a verified user and as an unverified
 * one. The second test builds HouseDetailsDialog on a hand-made tree.
 */
package com.velderen.house;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.velderen.AppTestBase;
import com.velderen.R;
import com.velderen.app.view.activity.house.ConfirmHouseActivity;
import com.velderen.app.view.activity.house.HouseDetailsActivity;
import com.velderen.app.view.activity.main.MainActivity;
import com.velderen.app.view.activity.me.IdentityActivity;
import com.velderen.component.widget.dialog.HouseDetailsDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 15: the 选房 tab → a development's flats (units, room cells, the building dialog) → the
 * subscribe dialog → the confirmation for a verified user, verification for an unverified one.
 */
public class ChooseFlatTest extends AppTestBase {

    @Test
    public void verifiedUserPicksAFlatAndUnverifiedUserIsSentToVerify() {
        HouseDetailsActivity details = openDevelopment(signIn(VERIFIED, PASSWORD), 0);
        ViewPager banner = (ViewPager) ((ViewGroup) details.findViewById(R.id.house_details_banner)).getChildAt(0);
        assertEquals(3, banner.getAdapter().getCount());   // the room type pictures

        clickRow(details.findViewById(R.id.house_details_danyuan_list), 1);    // 2单元
        // Picking a unit selects its first door; the label shows building and door, without the
        // unit.
        assertEquals("1号楼0201", text(details, R.id.home_details_select));
        clickCell(details, 1, 1);                                              // 3层 0302
        assertEquals("1号楼0302", text(details, R.id.home_details_select));

        // The building dialog is read as the latest shown dialog.
        click(details, R.id.house_details_loudong);
        Dialog dialog = ShadowDialog.getLatestDialog();
        clickRow(dialog.findViewById(R.id.dialog_dong_list), 1);               // 2号楼
        clickRow(dialog.findViewById(R.id.dialog_lou_list), 1);                // 6层
        clickRow(dialog.findViewById(R.id.dialog_menpai_list), 1);             // 0602
        dialog.findViewById(R.id.dialog_submit).performClick();
        // After submit the details label takes the building and door chosen in the dialog.
        assertEquals("2号楼0602", text(details, R.id.home_details_select));

        ConfirmHouseActivity confirm = subscribe(details, ConfirmHouseActivity.class);
        // 622.05万 is 43500 × 143 = 6,220,500 元.
        assertEquals("西溪云庐 0602 四室两厅两卫 143m² 43500.0元/m² 622.05万元", rows(confirm, R.id.layout_name,
                R.id.layout_number, R.id.layout_huxing, R.id.layout_area, R.id.layout_price, R.id.layout_sum_price));
        // The identity part loads after the screen opens, so wait for the name first.
        waitUntil(() -> rows(confirm, R.id.layout_identity_name).equals("李明"));
        assertEquals("13800000001 330106199003151234", rows(confirm, R.id.layout_identity_phone, R.id.layout_identity_idcard));

        // An unverified user goes to verification instead of the confirmation screen.
        subscribe(openDevelopment(signIn(UNVERIFIED, PASSWORD), 1), IdentityActivity.class);
    }

    @Test
    public void aUnitWithNoFloorsLeavesNoDoorOfTheEarlierPick() {
        // 1号楼 has one door, 0101; 2号楼's only unit has no floors.
        List<HashMap> tree = JSON.parseArray("[{buildingNo:'1号楼',children:[{buildingNo:'1单元',children:"
                + "[{buildingNo:'1层',children:[{buildingNo:'0101'}]}]}]},{buildingNo:'2号楼',children:[{buildingNo:'1单元',children:[]}]}]",
                HashMap.class);
        // A one-element array lets the lambda write the result; it starts non-null, so a null
        // afterwards can only come from the listener.
        HashMap[] picked = {new HashMap()};
        HouseDetailsDialog dialog = new HouseDetailsDialog(launch(), R.style.NoTitileDialog, tree,
                (dong, danyuan, floor, number) -> picked[0] = number);
        dialog.show();
        RecyclerView doors = dialog.findViewById(R.id.dialog_menpai_list);
        // On opening, the first building's single door is listed.
        assertEquals(1, doors.getAdapter().getItemCount());
        clickRow(dialog.findViewById(R.id.dialog_dong_list), 1);
        // Choosing 2号楼 empties the door list instead of keeping 0101.
        assertEquals(0, doors.getAdapter().getItemCount());
        dialog.findViewById(R.id.dialog_submit).performClick();
        // Submitting with no door passes null as the number.
        assertNull(picked[0]);
    }

    /** Opens the 选房 tab and the development at that row, once its flats are loaded. */
    static HouseDetailsActivity openDevelopment(MainActivity main, int row) {
        // Cleared so the next started activity read afterwards is the development screen.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();  // the permission request
        click(main, R.id.tab_main_house);
        clickRow(main.findViewById(R.id.xuanfang_list), row);
        HouseDetailsActivity details = next(HouseDetailsActivity.class);
        waitUntil(() -> details.findViewById(R.id.home_details_select).getVisibility() == View.VISIBLE);
        return details;
    }

    /** Taps the room cell of that floor row. */
    static void clickCell(HouseDetailsActivity details, int floor, int cell) {
        // Each floor row holds its own grid; the cell is a row of that inner list.
        clickRow(row(details.findViewById(R.id.house_details_list), floor).findViewById(R.id.item_floor_grid), cell);
    }

    /** Taps 登记意向 and confirms the subscribe dialog. */
    static <T extends Activity> T subscribe(HouseDetailsActivity details, Class<T> next) {
        click(details, R.id.house_details_next);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_submit).performClick();
        return next(next);
    }

    /** The view of that row of the list, once loaded and laid out. */
    static View row(View list, int row) {
        RecyclerView rv = (RecyclerView) list;
        // Wait until the adapter is set and has more than row items, so the position exists.
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > row);
        // A RecyclerView creates view holders only once measured and laid out; rows that don't fit
        // in 1920 px would still have none, and findViewHolderForAdapterPosition would return
        // null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(row).itemView;
    }

    static void clickRow(View list, int row) {
        row(list, row).performClick();
    }

    /** The contents of these label/content rows, joined by spaces. */
    static String rows(Activity a, int... ids) {
        StringBuilder b = new StringBuilder();
        for (int id : ids) {
            // A space goes only between items, never before the first.
            if (b.length() > 0) b.append(' ');
            // Each id is a label/content row, whose text sits in its layout_item_content view.
            b.append(((TextView) a.findViewById(id).findViewById(R.id.layout_item_content)).getText());
        }
        return b.toString();
    }
}
