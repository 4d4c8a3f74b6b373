/*
 * Base for fragments hosted by a BaseActivity, with the same setup order, message passing and
 * permission flow as that class. onAttach and onCreateView take the host as a BaseActivity.
 * onCreateView builds the view through createView, binds ButterKnife to it and runs initViews then
 * initDatas, and onDestroyView undoes that. Messages go through sendDataToActivity to the host's
 * getFragmentData, and through sendDataToFragment to another fragment's getActivityOrFragmentData.
 * Each is delivered only while the receiver is active. Permission requests store their code, list
 * and callback so that a later result can be matched to them.
 */
package com.velderen.base.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velderen.component.permissions.EasyPermission;
import com.velderen.component.permissions.PermissionCallBackM;
import com.velderen.component.permissions.PermissionType;
import com.velderen.utils.ToastUtils;

public abstract class BaseFragment extends Fragment implements View.OnClickListener, EasyPermission.PermissionCallback {


    private Unbinder bind;

    /**
     * Null before onAttach and after onDestroyView.
     */
    public BaseActivity mParentActivity;

    private boolean isActive;

    private View view;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast makes a BaseActivity host a precondition: any other host throws
        // ClassCastException here.
        mParentActivity = (BaseActivity) context;

    }


    /**
     * isActive and the host are set before the view is built (a view built again while attached
     * gets its host back), and initViews runs before initDatas so data goes into ready views.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        isActive = true;
        mParentActivity = (BaseActivity) getActivity();
        view = createView(inflater, container, savedInstanceState);
        bind = ButterKnife.bind(this, view);

        initViews(view, savedInstanceState);

        initDatas();
        return view;
    }

    /**
     * Returns the view from the latest createView call; the field is not cleared in onDestroyView.
     */
    protected View view() {
        return view;
    }


    protected abstract View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    protected abstract void initDatas();

    protected abstract void initViews(View view, @Nullable Bundle savedInstanceState);

    @Override
    public void onClick(View v) {

    }



    /**
     * Hook for messages sent by the host activity or another fragment. It is called only while
     * this fragment's view exists, and by default it ignores them.
     */
    protected void getActivityOrFragmentData(Message message) {

    }


    protected final void sendDataToActivity(Message message) {

        // The message is dropped when the host reference is null or the host's onDestroy has run.
        if(mParentActivity!=null&&mParentActivity.isActive())
        mParentActivity.getFragmentData(message);
    }

    protected final void sendDataToFragment(Fragment fragment, Message message) {

        if (fragment != null) {

            // The parameter accepts any Fragment, so the type is checked at run time and a
            // non-BaseFragment throws; a null fragment is ignored.
            if (!(fragment instanceof BaseFragment))
                throw new IllegalArgumentException("fragment must be extends BaseFragment!");

            BaseFragment f = (BaseFragment) fragment;
            if (f.isActive()) {
                f.getActivityOrFragmentData(message);
            }
        }
    }


    protected void toActivity(Class<?> cls) {
        Intent intent = new Intent(getActivity(), cls);
        startActivity(intent);

    }


    /**
     * isActive tracks the view, not the fragment. After this point no messages arrive here, and
     * sendDataToActivity does nothing because the host reference is cleared until the view is
     * built again.
     */
    @Override
    public void onDestroyView() {
        isActive = false;
        mParentActivity = null;
        bind.unbind();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }



    protected boolean isUserEventBus() {
        return true;
    }

    public boolean isActive() {
        return isActive;
    }



    private PermissionCallBackM mPermissionCallBack;

    /**
     * 权限请求包含意图的请求权限
     * @param requestCode
     *             作为识别。
     * @param permissions
     * @param permissionCallback
     *            回调权限
     */
    protected void requestPermission(int requestCode, String[] permissions, PermissionCallBackM permissionCallback) {
        mRequestCode = requestCode;

        mPermissionCallBack = permissionCallback;
        mPermissions = permissions;
        // The same split as in the activity: API 23 and up checks at run time, and below that the
        // callback fires immediately.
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
        // As in the activity, the last denied permission supplies the rationale: for [A, B] with
        // only A denied, the position is 0 and the rationale is built from A, yet the request
        // still lists both.
        for (int i = 0; i < size; i++) {
            int checkPermissionCode = ActivityCompat.checkSelfPermission(getActivity(), permissions[i]);
            if (checkPermissionCode != PackageManager.PERMISSION_GRANTED) {
                ischeckPermission = true;
                permissionPosition = i;
            }
        }
        if (ischeckPermission) {
            String rationale = "没有权限无法使用该功能，请开启"+PermissionType.getPermissionType(permissions[permissionPosition]);
            //使用repuest调用官方的requestpermisisons
            try {
                // The request is built from this fragment rather than from the host activity.
                EasyPermission.with(this).addRequestCode(requestCode).permissions(permissions)
                        .nagativeButtonText(android.R.string.cancel)
                        .positveButtonText(android.R.string.ok)
                        .rationale(rationale).request();
            } catch (Exception e) {
                // On failure the rationale is shown as a toast and the callback is never called.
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
        if(requestCode == EasyPermission.SETTINGS_REQ_CODE){
            //从设置界面回来
            //检查一下权限
            if (EasyPermission.hasPermissions(mParentActivity, mPermissions)) {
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
        // Denials go to EasyPermission with a message built from every denied permission; the
        // stored callback gets no call.
        EasyPermission.checkDeniedPermissionsNeverAskAgain(this, "没有权限无法使用该功能，请手动开启"+PermissionType.getPermissionType(perms), perms);
    }

}
