/*
 * Runs Android runtime permission requests for an Activity or support Fragment host. A builder
 * collects the request code, permissions, an optional rationale and the dialog button texts, and
 * request() either shows the rationale dialog or asks the system at once. The system's answer
 * comes back through the host, which must pass it to onRequestPermissionsResult. That method
 * splits the result and calls the host's PermissionCallback methods. hasPermissions and
 * checkDeniedPermissionsNeverAskAgain are standalone checks for the same kinds of host.
 */
package com.velderen.component.permissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 运行时权限请求
 * The host (an Activity or a support Fragment) implements PermissionCallback and forwards its
 * onRequestPermissionsResult here.
 */
public class EasyPermission {

    /**
     * Request code of the app settings screen opened by checkDeniedPermissionsNeverAskAgain; the
     * base screens handle it in onActivityResult.
     */
    public static final int SETTINGS_REQ_CODE = 16061;

    /**
     * Implemented by the host itself; a host that does not implement it receives no results at
     * all.
     */
    public interface PermissionCallback {
        void onEasyPermissionGranted(int requestCode, String... perms);

        void onEasyPermissionDenied(int requestCode, String... perms);
    }

    /**
     * Held as Object so one builder serves both kinds of host; each static helper below dispatches
     * on instanceof Fragment or Activity.
     */
    private final Object host;
    /**
     * Stays 0 unless addRequestCode is called; the same code is passed back in both callbacks, so
     * the host can tell requests apart.
     */
    private int requestCode;
    private String[] permissions;
    private String rationale;
    /**
     * Both button texts default to the platform OK and Cancel strings.
     */
    @StringRes
    private int positiveButtonText = android.R.string.ok;
    @StringRes
    private int negativeButtonText = android.R.string.cancel;

    private EasyPermission(Object host) {
        this.host = host;
    }

    public static EasyPermission with(Activity activity) {
        return new EasyPermission(activity);
    }

    public static EasyPermission with(Fragment fragment) {
        return new EasyPermission(fragment);
    }

    public EasyPermission addRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    /**
     * Must be set before request(), which loops over this array.
     */
    public EasyPermission permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public EasyPermission nagativeButtonText(@StringRes int negativeButtonText) {
        this.negativeButtonText = negativeButtonText;
        return this;
    }

    public EasyPermission positveButtonText(@StringRes int positiveButtonText) {
        this.positiveButtonText = positiveButtonText;
        return this;
    }

    public EasyPermission rationale(String rationale) {
        this.rationale = rationale;
        return this;
    }

    /**
     * When any permission needs a rationale, a dialog explains it first: OK asks the system, cancel
     * reports the permissions as denied. Otherwise the system request is made at once.
     */
    public void request() {
        // Becomes true as soon as one permission wants a rationale; the || then skips the
        // remaining rationale queries.
        boolean showRationale = false;
        for (String perm : permissions) {
            showRationale = showRationale || shouldShowRationale(host, perm);
        }
        // Without a rationale text no dialog is shown, even when the system would want one, and
        // the request goes out directly.
        if (showRationale && rationale != null) {
            // setCancelable(false) leaves the two buttons as the only way out, so the dialog
            // always ends in either the system request or a denied report.
            new AlertDialog.Builder(getActivity(host))
                    .setMessage(rationale)
                    .setCancelable(false)
                    .setPositiveButton(positiveButtonText, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            executeRequest(host, requestCode, permissions);
                        }
                    })
                    .setNegativeButton(negativeButtonText, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancel reports the whole requested list as denied without asking the
                            // system.
                            notifyDenied(host, requestCode, permissions);
                        }
                    })
                    .show();
        } else {
            executeRequest(host, requestCode, permissions);
        }
    }

    /**
     * Splits the result: all granted calls onEasyPermissionGranted with every permission, otherwise
     * onEasyPermissionDenied gets the denied ones. An empty (cancelled) result reports nothing.
     */
    public static void onRequestPermissionsResult(Object host, int requestCode, String[] perms, int[] grantResults) {
        // An interrupted request arrives with empty arrays; returning here means neither callback
        // fires.
        if (perms == null || grantResults == null || perms.length == 0 || grantResults.length == 0) {
            return;
        }
        List<String> denied = new ArrayList<>();
        // The loop stops at the shorter array. Example: perms {CAMERA, STORAGE} with results
        // {GRANTED, DENIED} gives denied = {STORAGE}.
        for (int i = 0; i < perms.length && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(perms[i]);
            }
        }
        if (denied.isEmpty()) {
            // The full perms array is reported only when nothing was denied; a partly granted
            // request reports only its denied permissions.
            notifyGranted(host, requestCode, perms);
        } else {
            notifyDenied(host, requestCode, denied.toArray(new String[0]));
        }
    }

    /**
     * Below API 23 permissions are granted at install, so this is always true there.
     */
    public static boolean hasPermissions(Context context, String... perms) {
        // A null list counts as granted, and an empty list also returns true because the loop has
        // nothing to check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || perms == null) {
            return true;
        }
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * If a permission of perms is denied and the system no longer asks for it ("never ask again"),
     * shows message with a button to the app's settings screen (request code 16061).
     *
     * @return true when the dialog was shown
     */
    public static boolean checkDeniedPermissionsNeverAskAgain(final Object host, String message, String... perms) {
        boolean neverAskAgain = false;
        for (String perm : perms) {
            // The first permission for which no rationale would be shown ends the scan and is
            // treated as never-ask-again.
            if (!shouldShowRationale(host, perm)) {
                neverAskAgain = true;
                break;
            }
        }
        if (!neverAskAgain) {
            return false;
        }
        final Activity activity = getActivity(host);
        // A fragment that is not attached has no activity, so no dialog is shown and false is
        // returned.
        if (activity == null) {
            return false;
        }
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null));
                        // Starting from the fragment sends the result to the fragment's own
                        // onActivityResult.
                        if (host instanceof Fragment) {
                            ((Fragment) host).startActivityForResult(intent, SETTINGS_REQ_CODE);
                        } else {
                            activity.startActivityForResult(intent, SETTINGS_REQ_CODE);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        return true;
    }

    private static void executeRequest(Object host, int requestCode, String[] perms) {
        // A host of neither type is ignored: nothing is requested and no callback follows.
        if (host instanceof Fragment) {
            ((Fragment) host).requestPermissions(perms, requestCode);
        } else if (host instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) host, perms, requestCode);
        }
    }

    private static boolean shouldShowRationale(Object host, String perm) {
        if (host instanceof Fragment) {
            return ((Fragment) host).shouldShowRequestPermissionRationale(perm);
        } else if (host instanceof Activity) {
            return ActivityCompat.shouldShowRequestPermissionRationale((Activity) host, perm);
        }
        // A host of an unknown type never asks for a rationale.
        return false;
    }

    private static void notifyGranted(Object host, int requestCode, String... perms) {
        if (host instanceof PermissionCallback) {
            ((PermissionCallback) host).onEasyPermissionGranted(requestCode, perms);
        }
    }

    private static void notifyDenied(Object host, int requestCode, String... perms) {
        if (host instanceof PermissionCallback) {
            ((PermissionCallback) host).onEasyPermissionDenied(requestCode, perms);
        }
    }

    private static Activity getActivity(@NonNull Object host) {
        if (host instanceof Fragment) {
            // Fragment.getActivity() is null while the fragment is detached.
            return ((Fragment) host).getActivity();
        }
        return host instanceof Activity ? (Activity) host : null;
    }
}
