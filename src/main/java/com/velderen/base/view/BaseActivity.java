/*
 * Base for the app's activities that fixes their setup order and adds message hooks to fragments
 * and a runtime permission flow. onCreate registers the activity with ActivityHelper, sets the
 * content from layoutId(), binds ButterKnife views, then calls initViews and initDatas. onDestroy
 * unbinds the views and hands the activity back to ActivityHelper. isActive is true between those
 * two calls, and fragments check it before delivering messages. requestPermission stores the
 * request code, permissions and callback, because the answer can arrive later through
 * onRequestPermissionsResult or onActivityResult.
 */
package com.velderen.base.view;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velderen.R;
import com.velderen.component.helper.ActivityHelper;
import com.velderen.component.permissions.EasyPermission;
import com.velderen.component.permissions.PermissionCallBackM;
import com.velderen.component.permissions.PermissionType;
import com.velderen.utils.DisplayUtils;
import com.velderen.utils.ToastUtils;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener, EasyPermission.PermissionCallback {
    private Unbinder bind;
    private boolean isActive;

    protected boolean isTranslucentStatus = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        ActivityHelper.getAppManage().addActivity(this);

        isActive = true;
        // The content must be set before ButterKnife.bind, which looks up views in it, and
        // initViews runs before initDatas so data lands in views that are already bound.
        setContentView(layoutId());


        bind = ButterKnife.bind(this);

        initViews(savedInstanceState);

        initDatas();

    }




    protected abstract void initDatas();

    protected abstract void initViews(@Nullable Bundle savedInstanceState);

    @LayoutRes
    protected abstract int layoutId();

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch goes to the helper first; the return value is the normal dispatch result, so
        // the helper never consumes the event.
        DisplayUtils.hideInputWhenTouchOtherView(this, ev, null);
        return super.dispatchTouchEvent(ev);
    }

    public boolean isActive() {
        return isActive;
    }

    protected void setTitle(String str) {
        // The layout must contain R.id.layout_title_Title; otherwise findViewById returns null and
        // setText throws a NullPointerException.
        TextView text = (TextView) findViewById(R.id.layout_title_Title);
        text.setText(str);
    }

    protected void toActivity(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        startActivity(intent);
    }


    @Override
    public void onClick(View v) {

    }

    /**
     * The View parameter lets layouts bind this method through android:onClick.
     */
    public void back(View view) {
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Once this is false, fragments' sendDataToActivity calls to this activity are dropped.
        isActive = false;
        bind.unbind();
        ActivityHelper.getAppManage().finishActivity(this);
    }


    protected final void sendDataToFragment(BaseFragment fragment, Message message) {

        if (fragment != null) {

            if (!(fragment instanceof BaseFragment))
                throw new IllegalArgumentException("fragment must be extends BaseFragment!");

            // A fragment whose view is not yet built, or is already destroyed, drops the message
            // without error.
            if (fragment.isActive()) {
                fragment.getActivityOrFragmentData(message);
            }
        }
    }


    /**
     * Hook for messages from a fragment's sendDataToActivity; the default ignores them.
     */
    protected void getFragmentData(Message message) {

    }

    public BaseActivity getActivity() {
        return this;
    }



    public boolean isTranslucentStatus() {
        return isTranslucentStatus;
    }

    public void setTranslucentStatus(boolean translucentStatus) {
        isTranslucentStatus = translucentStatus;
    }

    private PermissionCallBackM mPermissionCallBack;

    protected void requestPermission(int requestCode, String[] permissions, PermissionCallBackM permissionCallback) {
        mRequestCode = requestCode;

        mPermissionCallBack = permissionCallback;
        mPermissions = permissions;
        // Runtime permissions start at API 23, the level after LOLLIPOP_MR1. On older devices
        // permissions are granted at install, so the callback fires at once.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {

            checkPermission(requestCode, permissions);

        } else {
            mPermissionCallBack.onPermissionGrantedM(requestCode, permissions);
        }
    }

    private void checkPermission(int requestCode, String[] permissions) {
        int size = permissions.length;
        int permissionPosition = -1;
        boolean ischeckPermission = false;
        // The loop keeps the index of the last denied permission: for [A, B, C] with B and C
        // denied, permissionPosition ends at 2 and the rationale is built from C, while all three
        // are still passed to the request.
        for (int i = 0; i < size; i++) {
            int checkPermissionCode = ActivityCompat.checkSelfPermission(this, permissions[i]);
            if (checkPermissionCode != PackageManager.PERMISSION_GRANTED) {
                ischeckPermission = true;
                permissionPosition = i;
            }
        }
        if (ischeckPermission) {
            String rationale = "没有权限无法使用该功能，请开启"+PermissionType.getPermissionType(permissions[permissionPosition]);
            //使用repuest调用官方的requestpermisisons
            try {
                EasyPermission.with(this).addRequestCode(requestCode).permissions(permissions)
                        .nagativeButtonText(android.R.string.cancel)
                        .positveButtonText(android.R.string.ok)
                        .rationale(rationale).request();
            } catch (Exception e) {
                // If the request cannot be made, the rationale is shown as a toast and the
                // callback is not called.
                e.printStackTrace();
                ToastUtils.show(getActivity(), rationale);
            }

        } else {
            //继续执行请求
            mPermissionCallBack.onPermissionGrantedM(requestCode, permissions);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //弹窗权限设置的onactivityResult无法走这个方法
        EasyPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    private int mRequestCode;
    private String[] mPermissions;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the settings screen are handled here; permissions are checked again
        // because no permission result arrives on this path.
        if(requestCode == EasyPermission.SETTINGS_REQ_CODE){
            //从设置界面回来
            //检查一下权限
            if (EasyPermission.hasPermissions( this, mPermissions)) {
                // Uses the code and permissions saved by the latest requestPermission call.
                onEasyPermissionGranted(mRequestCode, mPermissions);
            } else {
                onEasyPermissionDenied(mRequestCode, mPermissions);
            }
        }
    }

    @Override
    public void onEasyPermissionGranted(int requestCode, String... perms) {
        if (mPermissionCallBack != null) {
            mPermissionCallBack.onPermissionGrantedM(requestCode, perms);
        }
    }

    @Override
    public void onEasyPermissionDenied(int requestCode, String... perms) {
        // A denial is passed to EasyPermission with a message built from every denied permission;
        // mPermissionCallBack is never told of a denial.
        EasyPermission.checkDeniedPermissionsNeverAskAgain(this, "没有权限无法使用该功能，请手动开启"+PermissionType.getPermissionType(perms), perms);
    }


}
