/*
 * Stand-in for the MaterialCamera library's MaterialCamera builder (the library is not served by
 * any package registry). There is no camera here: start() opens the stand-in CaptureActivity,
 * which saves a placeholder picture in the save folder and returns it as a file Uri in the
 * result Intent's data, under the request code given.
 */
package com.afollestad.materialcamera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

public class MaterialCamera {

    private final Activity activity;
    private final Fragment fragment;
    private String saveDir;

    /** The result goes to the activity's onActivityResult. */
    public MaterialCamera(Activity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    /** The result goes to the fragment's onActivityResult. */
    public MaterialCamera(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    /*
     * The options below shape a real camera screen; the placeholder picture does not depend on
     * them.
     */

    /** Takes a still picture rather than a video. */
    public MaterialCamera stillShot() {
        return this;
    }

    public MaterialCamera qualityProfile(int qualityProfile) {
        return this;
    }

    /** Folder the picture is saved in. */
    public MaterialCamera saveDir(String saveDir) {
        this.saveDir = saveDir;
        return this;
    }

    /** String resource of the retake button. */
    public MaterialCamera labelRetry(int labelRetry) {
        return this;
    }

    /** String resource of the confirm button. */
    public MaterialCamera labelConfirm(int labelConfirm) {
        return this;
    }

    public MaterialCamera primaryColorRes(int primaryColorRes) {
        return this;
    }

    public MaterialCamera videoPreferredHeight(int videoPreferredHeight) {
        return this;
    }

    public MaterialCamera videoPreferredAspect(float videoPreferredAspect) {
        return this;
    }

    /**
     * Opens the capture screen. Its result (RESULT_OK with the picture's file Uri as data, or
     * RESULT_CANCELED) comes back under requestCode.
     */
    public void start(int requestCode) {
        Context context = activity != null ? activity : fragment.getActivity();
        Intent intent = new Intent(context, CaptureActivity.class);
        intent.putExtra(CaptureActivity.EXTRA_SAVE_DIR, saveDir);
        if (activity != null) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            fragment.startActivityForResult(intent, requestCode);
        }
    }
}
