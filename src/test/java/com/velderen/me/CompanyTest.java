/*
 * Drives the company screens reached from the 我的 tab under Robolectric. A verified user opens the
 * company list, then a company's detail with its project rows, its certificate screen and its full
 * project screen. The same user then opens a property company, whose two project lists both stay
 * empty. A second test puts a hand-built CompanyProjectAdapter into the developer list to show a
 * project with no pictures and no labels. Both tests start through fromMe, so each signs in afresh
 * and depends on the fixed data behind the VERIFIED account.
 */
package com.velderen.me;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.velderen.R;
import com.velderen.app.view.activity.me.CompanyActivity;
import com.velderen.app.view.activity.me.CompanyCertificateActivity;
import com.velderen.app.view.activity.me.CompanyListActivity;
import com.velderen.app.view.activity.me.CompanyProjectActivity;
import com.velderen.component.adapter.me.CompanyProjectAdapter;

import org.junit.Test;

import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Job 25: companies, their details, certificates and projects. */
public class CompanyTest extends MeTestBase {

    @Test
    public void companiesShowTheirDetailsCertificatesAndProjects() {
        // waitRows waits for the adapter to hold exactly 4 items before laying the rows out, so
        // index 3 used further down exists.
        CompanyListActivity companies = fromMe(VERIFIED, R.id.me_layout_qiye, CompanyListActivity.class);
        RecyclerView list = companies.findViewById(R.id.refresh_company);
        List<View> rows = waitRows(list, 4);
        assertEquals("陈远", text(rows.get(0), R.id.company_label));

        rows.get(0).performClick();
        // The row click starts CompanyActivity, and next runs it; its text fields are then polled
        // rather than read at once.
        CompanyActivity company = next(CompanyActivity.class);
        waitUntil(() -> text(company, R.id.company_name).equals("远见置业集团有限公司"));
        assertEquals("开发商", text(company, R.id.company_label));
        assertEquals("1级", text(company, R.id.company_rank));
        assertEquals("2003-04-18", text(company, R.id.company_date));
        List<View> projects = waitRows(company.findViewById(R.id.company_project_list), 2);
        assertEquals("鄞州湖畔里", text(projects.get(0), R.id.item_project_name));
        // The certificate screen only has to open; the full project screen is kept so its second
        // row can be checked.
        open(company, R.id.company_certificate_more, CompanyCertificateActivity.class);
        CompanyProjectActivity all = open(company, R.id.company_project_more, CompanyProjectActivity.class);
        assertEquals("西溪云庐", text(waitRows(all.findViewById(R.id.refresh_project), 2).get(1), R.id.item_project_name));

        // A property company has built nothing: its project list stays empty.
        rows(list).get(3).performClick();
        CompanyActivity other = next(CompanyActivity.class);
        // The label is polled because, until the detail has loaded, the screen's fields are not
        // yet filled.
        waitUntil(() -> text(other, R.id.company_label).equals("物业公司"));
        assertEquals(0, ((RecyclerView) other.findViewById(R.id.company_project_list)).getAdapter().getItemCount());
        CompanyProjectActivity none = open(other, R.id.company_project_more, CompanyProjectActivity.class);
        // waitRows with a count of 0 could return before the load ends, so settle lets pending
        // work run before the count is read.
        settle();
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.refresh_project)).getAdapter().getItemCount());
    }

    @Test
    public void aboutDevelopersListsTheCompaniesAndAProjectMayHaveNoPictureOrLabel() {
        // me_layout_kaifashang opens the same CompanyListActivity as the company entry, and it
        // also lists 4 rows.
        CompanyListActivity companies = fromMe(VERIFIED, R.id.me_layout_kaifashang, CompanyListActivity.class);
        waitRows(companies.findViewById(R.id.refresh_company), 4);
        // The adapter is built from a JSON array parsed into HashMaps, with an empty pictures
        // array and an empty label array; rebind binds row 0 of it and returns that row's view.
        View row = rebind(companies, new CompanyProjectAdapter(companies, JSON.parseArray("[{pictures:[],label:[],"
                + "buildingName:'江宁悦澜湾',createTime:'2026-05-20 10:00:00'}]", HashMap.class), 1), 0);
        // With an empty label, name plus a space plus label gives "江宁悦澜湾" + " " + "" = "江宁悦澜湾 ",
        // so the trailing space shows that the label view is blank.
        assertEquals("江宁悦澜湾 ", text(row, R.id.item_project_name) + " " + text(row, R.id.item_project_label));
    }
}
