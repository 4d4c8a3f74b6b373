/*
 * Shows the activity_sand layout through BaseActivity; both setup hooks are empty, so the screen
 * loads no data and handles no input.
 */
package com.velderen.app.view.activity.home;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.velderen.R;
import com.velderen.base.view.BaseActivity;

public class SandActivity extends BaseActivity {
    @Override
    protected int layoutId() {
        return R.layout.activity_sand;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void initDatas() {

    }
}
