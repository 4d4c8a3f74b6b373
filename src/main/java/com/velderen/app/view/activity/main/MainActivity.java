/*
 * Home screen that hosts four fragments behind a bottom RadioGroup tab bar. In initViews it
 * requests the user profile once, stores it through UserHelper.login, binds the fragments and
 * selects the home tab. In initDatas it asks for storage, camera and location permissions. Other
 * code can switch tabs through setFragment.
 */
package com.velderen.app.view.activity.main;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v13.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.velderen.R;
import com.velderen.app.view.fragment.HomeFragment;
import com.velderen.app.view.fragment.HouseFragment;
import com.velderen.app.view.fragment.MeFragment;
import com.velderen.app.view.fragment.NewsFragment;
import com.velderen.base.view.BaseActivity;
import com.velderen.component.bean.ResponseBean;
import com.velderen.component.bean.UserBean;
import com.velderen.component.code.Code;
import com.velderen.component.helper.UserHelper;
import com.velderen.component.widget.BottomTabBar;
import com.velderen.http.HttpCallback;
import com.velderen.http.request.UserRequest;
import com.velderen.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */

public class MainActivity extends BaseActivity {

    @BindView(R.id.tab_main_layout)
    RadioGroup bar;

    private List<Fragment> fragments;

    @Override
    protected int layoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        setTranslucentStatus(true);

        // The fragments are handed to BottomTabBar.bindFragments in this order: home, news, house,
        // me.
        fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new NewsFragment());
        fragments.add(new HouseFragment());
        fragments.add(new MeFragment());

        // A failed request is ignored, so UserHelper keeps whatever user it already held.
        new UserRequest().getUserInfo(new HttpCallback(this, false) {
            @Override
            public void successed(ResponseBean bean) {
                // Serialising the response data to JSON and parsing it back converts the untyped
                // payload into a UserBean.
                UserBean user = JSON.parseObject(JSON.toJSONString(bean.getData()), UserBean.class);
                UserHelper.login(user);
            }

            @Override
            public void failed(String msg) {

            }
        });

        BottomTabBar.bindFragments(this, bar, getSupportFragmentManager(), fragments, R.id.frame_main);
        // Checking the home button after binding makes the home tab the one selected at start.
        bar.check(R.id.tab_main_home);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void initDatas() {
        requestWritePermission();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void requestWritePermission() {
        // Only the storage permission is checked. When it is already granted, the camera and
        // location permissions are not requested here.
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION},
                    Code.REQUEST_PERMISSIONS);
        }
    }

    /**
     * id must be one of the RadioGroup's button ids, as with R.id.tab_main_home.
     */
    public void setFragment(int id) {
        bar.check(id);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The toast is chosen by request code alone; grantResults is not read.
        if (requestCode == Code.REQUEST_PERMISSIONS) {
            ToastUtils.show(getActivity(), "获取权限成功");
        } else {
            ToastUtils.show(getActivity(), "获取权限失败");
        }
    }
}
