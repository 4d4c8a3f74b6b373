package com.velderen.home;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.velderen.R;
import com.velderen.app.view.activity.home.HomeDetailsActivity;
import com.velderen.app.view.activity.main.MainActivity;
import com.velderen.component.widget.CustomCurveChart;
import com.velderen.component.widget.dialog.PhotoShowDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 11: a development's detail screen. */
public class HomeDetailsTest extends BrowseTestBase {

    @Test
    public void detailShowsFactsPicturesChartMapAndFollowsSharesCalls() {
        MainActivity main = signIn(VERIFIED, PASSWORD);
        HomeDetailsActivity details = openDevelopment(main, R.id.radio_home_tehui, "滨江星汇府");
        assertEquals("38500元/m²", text(details, R.id.home_details_price));
        assertEquals("2026-08-08", text(details, R.id.home_details_kaipan_date));
        assertEquals("学区房", text(details, R.id.home_details_label2));
        assertEquals("江南大道与信诚路交叉口西南侧", text(details, R.id.home_details_address));
        LinearLayout average = details.findViewById(R.id.layout_average);
        waitUntil(() -> average.getChildCount() == 1);
        assertTrue(average.getChildAt(0) instanceof CustomCurveChart);

        ViewPager pictures = (ViewPager) ((ViewGroup) details.findViewById(R.id.home_details_banner)).getChildAt(0);
        assertEquals(3, pictures.getAdapter().getCount());
        pictures.getChildAt(0).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PhotoShowDialog);
        ShadowDialog.getLatestDialog().dismiss();

        click(details, R.id.home_details_share);
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.share_wechat).performClick();
        waitToast("您还未安装微信客户端");
        share.dismiss();

        click(details, R.id.home_details_zhidian);
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-86002345", dial.getData().toString());

        settle();
        click(details, R.id.home_details_shoucang);
        waitUntil(() -> "已收藏".equals(text(details, R.id.home_details_shoucang_text)));
        click(details, R.id.home_details_shoucang);
        waitUntil(() -> "收藏".equals(text(details, R.id.home_details_shoucang_text)));
    }

    @Test
    public void followStateComesFromTheServerAndReachesTheFollowsTab() {
        MainActivity main = signIn(VERIFIED, PASSWORD);
        HomeDetailsActivity details = openDevelopment(main, R.id.radio_home_tuijian, "西溪云庐");
        waitUntil(() -> "已收藏".equals(text(details, R.id.home_details_shoucang_text)));
        click(details, R.id.home_details_shoucang);
        waitUntil(() -> "收藏".equals(text(details, R.id.home_details_shoucang_text)));
        click(main, R.id.radio_home_shoucang);
        RecyclerView list = main.findViewById(R.id.home_list);
        waitUntil(() -> column(list, R.id.item_home_name).equals(Collections.singletonList("鄞州湖畔里")));
    }
}
