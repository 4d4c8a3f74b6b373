/*
 * Callback pair that reports a request code and its permissions as either denied or granted.
 */
package com.velderen.component.permissions;

import android.support.annotation.NonNull;

public interface PermissionCallBackM {
    public void onPermissionDeniedM(int requestCode, @NonNull String... perms);
    public void onPermissionGrantedM(int requestCode, @NonNull String... perms);
}
