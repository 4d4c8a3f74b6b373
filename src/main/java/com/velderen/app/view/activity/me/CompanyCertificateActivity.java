/*
 * Sets the title of the certificate list screen and binds its five info rows and two images into
 * lists; initDatas requests nothing.
 */
package com.velderen.app.view.activity.me;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindViews;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velderen.R;
import com.velderen.base.view.BaseActivity;
import com.velderen.component.widget.XuanfangItemLayout;

import java.util.List;

/**
 * 证书列表
 */
public class CompanyCertificateActivity extends BaseActivity {

    /**
     * Row order is trade hash, trade type, trade date, block height, block hash.
     */
    @BindViews({R.id.trade_hash, R.id.trade_type, R.id.trade_date, R.id.block_height, R.id.block_hash})
    List<XuanfangItemLayout> itemLayouts;

    @BindViews({R.id.certificate_image, R.id.business_image})
    List<SimpleDraweeView> images;

    @Override
    protected int layoutId() {
        return R.layout.activity_company_certificate;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        setTitle("证书列表");
    }

    @Override
    protected void initDatas() {

    }
}
