package com.velderen.home;

import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.velderen.R;
import com.velderen.app.view.activity.home.DongtaiActivity;
import com.velderen.app.view.activity.home.DongtaiDetailActivity;
import com.velderen.app.view.activity.home.HomeDetailsActivity;
import com.velderen.app.view.activity.main.MainActivity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 14: a development's news, listed and opened. */
public class DongtaiTest extends BrowseTestBase {

    @Test
    public void newsOfTheDevelopmentListAndOpen() {
        MainActivity main = signIn(VERIFIED, PASSWORD);
        HomeDetailsActivity details = openDevelopment(main, R.id.radio_home_tuijian, "西溪云庐");
        click(details, R.id.home_details_loupan);
        DongtaiActivity news = next(DongtaiActivity.class);
        RecyclerView list = news.findViewById(R.id.dongtai_list);
        waitUntil(() -> column(list, R.id.item_dongtai_title).equals(Arrays.asList("西溪云庐1号楼结构封顶", "西溪云庐样板间开放")));
        clickRow(list, 0);
        DongtaiDetailActivity detail = next(DongtaiDetailActivity.class);
        String html = shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadData().data;
        assertTrue(html.contains("主体结构顺利封顶"));

        click(details, R.id.layout_dongtai);      // the newest item, shown on the detail screen
        DongtaiDetailActivity newest = next(DongtaiDetailActivity.class);
        assertTrue(shadowOf((WebView) newest.findViewById(R.id.webview)).getLastLoadData().data.contains("主体结构顺利封顶"));
    }
}
