/*
 * Opens 西溪云庐 from the recommended tab and then its news list, which must show two titles, newest
 * first. Opening the first item must load its HTML into the detail WebView through
 * `loadDataWithBaseURL`, in UTF-8. The newest item linked on the development's detail screen must
 * open the same article.
 */
package com.velderen.home;

import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.velderen.R;
import com.velderen.app.view.activity.home.DongtaiActivity;
import com.velderen.app.view.activity.home.DongtaiDetailActivity;
import com.velderen.app.view.activity.home.HomeDetailsActivity;
import com.velderen.app.view.activity.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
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
        // The list loads asynchronously, so the whole title column is awaited rather than read
        // once.
        waitUntil(() -> column(list, R.id.item_dongtai_title).equals(Arrays.asList("西溪云庐1号楼结构封顶", "西溪云庐样板间开放")));
        clickRow(list, 0);
        DongtaiDetailActivity detail = next(DongtaiDetailActivity.class);
        // Robolectric's shadow records the arguments of the last `loadDataWithBaseURL` call, which
        // lets the test read the HTML and encoding handed to the view.
        ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadDataWithBaseURL();
        // The page is handed over as it is, so the '%' of its picture's width is no URL escape.
        assertTrue(page.data.endsWith("/img/news-n1.png\" width=\"100%\"/></p><p>11月28日，西溪云庐1号楼主体结构顺利封顶，项目整体进入外立面施工阶段。</p>"));
        assertEquals("UTF-8", page.encoding);

        click(details, R.id.layout_dongtai);      // the newest item, shown on the detail screen
        DongtaiDetailActivity newest = next(DongtaiDetailActivity.class);
        // The earlier detail screen still exists, so clicking it opens a second news screen, and
        // only a distinctive phrase of the article is checked.
        assertTrue(shadowOf((WebView) newest.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("主体结构顺利封顶"));
    }
}
