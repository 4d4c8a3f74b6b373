package com.velderen.app.view.activity.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebView;

import butterknife.BindView;

import com.velderen.R;
import com.velderen.app.biz.UserBiz;
import com.velderen.base.view.BaseActivity;

import java.util.HashMap;

public class DongtaiDetailActivity extends BaseActivity {
    @Override
    protected int layoutId() {
        return R.layout.activity_dongtai_detail;
    }

    @BindView(R.id.webview)
    WebView webView;
    HashMap details;

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        setTitle("动态详情");
        // The "dongtai" extra is required. Without it details is null and the next lines throw.
        details = (HashMap) getIntent().getSerializableExtra("dongtai");
        webView.getSettings().setJavaScriptEnabled(true);
        // The item's "content" is rendered as an HTML page in UTF-8, with JavaScript enabled. It
        // is handed over as it is, so a '#' or '%' in it is not read as URL encoding.
        webView.loadDataWithBaseURL(null, UserBiz.toString(details.get("content")), "text/html", "UTF-8", null);
    }

    @Override
    protected void initDatas() {

    }
}
