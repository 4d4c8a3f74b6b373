/*
 * Signs in, opens the profile screen and edits the hometown, birthday, sex and nickname in turn,
 * each through its own dialog or screen. After each edit the test waits for the success toast and
 * settles. It then compares both the shown text and the user held by UserHelper, so the displayed
 * and stored forms are checked separately. Each dialog is taken from ShadowDialog.getLatestDialog,
 * which depends on the click just before having opened it.
 */
package com.velderen.user;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.velderen.AppTestBase;
import com.velderen.R;
import com.velderen.app.view.activity.main.MainActivity;
import com.velderen.app.view.activity.user.EditUserInfoActivity;
import com.velderen.app.view.activity.user.NicknameActivity;
import com.velderen.app.view.activity.user.PersonInfoActivity;
import com.velderen.component.helper.UserHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 6: 我的 → PersonInfo (birthday, hometown through HomeCityDialog) → EditUserInfo (sex through
 * BottomMenu) → Nickname, each edit sent to the stand-in and the kept user refreshed.
 */
public class ProfileTest extends AppTestBase {

    @Test
    public void seededUserViewsAndEditsTheProfile() {
        MainActivity main = signIn(VERIFIED, PASSWORD);
        click(main, R.id.tab_main_me);
        click(main, R.id.me_phone);
        PersonInfoActivity info = next(PersonInfoActivity.class);
        settle();
        assertEquals("138****0001", text(info, R.id.info_phone));
        assertEquals("1990-03-15", text(info, R.id.info_birthday));
        assertEquals("杭州市", text(info, R.id.info_address));
        assertEquals("杭州市", text(info, R.id.info_hometown));

        click(info, R.id.info_hometown);
        Dialog cities = ShadowDialog.getLatestDialog();
        // Row 1 of the first list, then row 1 of the second; the assertions below expect 苏州市 from
        // that pair.
        clickRow(cities.findViewById(R.id.listview_one), 1);
        clickRow(cities.findViewById(R.id.listview_two), 1);
        cities.findViewById(R.id.city_submit).performClick();
        waitToast("修改成功");
        settle();
        assertEquals("苏州市", text(info, R.id.info_hometown));
        // The stored city field holds the same name text that the screen shows.
        assertEquals("苏州市", UserHelper.getUser().getCityId());

        click(info, R.id.info_birthday);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so 0 is January. The screen shows unpadded
        // "2000-1-5" while the stored birthday is zero-padded "2000-01-05".
        date.updateDate(2000, 0, 5);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("2000-1-5", text(info, R.id.info_birthday));
        assertEquals("2000-01-05", UserHelper.getUser().getBirthday());

        click(info, R.id.info_edit);
        EditUserInfoActivity edit = next(EditUserInfoActivity.class);
        assertEquals("阿明", text(edit, R.id.nickname));
        assertEquals("男", text(edit, R.id.sex));
        click(edit, R.id.layout_sex);
        ListView sexes = ShadowDialog.getLatestDialog().findViewById(R.id.list_layout);
        // Row 1 of the menu list; the screen then shows 女 and the stored sex is "1".
        sexes.performItemClick(sexes.getAdapter().getView(1, null, sexes), 1, 1);
        waitToast("修改成功");
        settle();
        assertEquals("女", text(edit, R.id.sex));
        assertEquals("1", UserHelper.getUser().getSex());

        click(edit, R.id.layout_nickname);
        NicknameActivity nickname = next(NicknameActivity.class);
        click(nickname, R.id.layout_title_text_right);
        // An empty nickname is refused with a toast before the typed one is sent.
        waitToast("昵称不能为空!");
        type(nickname, R.id.nickname, "小明");
        click(nickname, R.id.layout_title_text_right);
        waitToast("修改成功");
        assertTrue(nickname.isFinishing());
        // Hands the edit screen a result by hand, built from the nickname screen's intent. The
        // shown nickname is expected to refresh even though the code is RESULT_CANCELED.
        shadowOf(edit).receiveResult(nickname.getIntent(), Activity.RESULT_CANCELED, null);
        settle();
        assertEquals("小明", text(edit, R.id.nickname));
        assertEquals("小明", UserHelper.getUser().getNickname());
    }

    /** Taps a row of a list in a dialog, laying the list out first as the screen would. */
    private static void clickRow(RecyclerView list, int position) {
        // Runs pending main-thread work first, so the list holds its rows before layout.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        list.measure(0, 0);
        // A 1000 by 1000 pixel layout creates view holders for the first rows. A row that was not
        // laid out has no holder, and the lookup below would return null.
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
