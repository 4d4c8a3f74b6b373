/*
 * Two static permission helpers. One maps the first requested permission to a tip phrase shown to
 * the user. The other asks the package manager whether this app holds a given permission.
 */
package com.velderen.component.permissions;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;

/**
 * 提示用户开启权限的提示语
 * 拍摄头提示语: 拍摄头权限
 * 文件读写提示语: 读写存储卡权限
 * 拨打电话提示语: 拨打电话权限
 */
public class PermissionType {

    /**
     * Only perms[0] is examined, so at least one permission must be passed. A permission outside
     * the three checked here yields the empty string.
     */
    public static String getPermissionType(@NonNull String... perms){
        String permsTipContent = "";
        if(perms[0].equals(Manifest.permission.CAMERA)){
            permsTipContent = "拍摄头权限";
        }else if (perms[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            permsTipContent = "读写存储卡权限";
        }else if (perms[0].equals(Manifest.permission.CALL_PHONE)){
            permsTipContent = "拨打电话权限";
        }
        return permsTipContent;
    }

    /**
     * 判断权限是否允许
     * @param context
     * @param permission
     * @return true :允许; false:不允许
     */
    public static boolean getPermission(Context context, String permission){
        PackageManager pm = context.getPackageManager();
        // The check uses the app's own package name, so the result is about this app only.
        boolean result = pm.checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
        if (result) {
            return true;
        }
        return false;
    }
}
