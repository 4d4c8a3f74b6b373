/*
 * Starts photo capture in two ways, each with a Fragment and an Activity overload. One opens a
 * MaterialCamera still-shot screen with identical settings in both overloads. The other sends the
 * system camera app an ACTION_IMAGE_CAPTURE intent that points at a caller-supplied File exposed
 * through FileProvider. The caller keeps that File and reads the photo from it when the result
 * comes back under TO_SYSTEM_CAMERA.
 */
package com.velderen.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import com.afollestad.materialcamera.MaterialCamera;
import com.velderen.R;
import com.velderen.app.App;
import com.velderen.utils.file.FileUtil;

import java.io.File;

/**
 * Description: 相机工具类
 */
public class CameraUtil {
    /**
     * Request codes that callers match in onActivityResult. Both toSystemCamera overloads use
     * TO_SYSTEM_CAMERA, and nothing in this class uses TO_SYSTEM_ALBUM.
     */
    public static final int TO_SYSTEM_CAMERA = 0xD3CE; // 跳转到系统相机
    public static final int TO_SYSTEM_ALBUM = 0xD3CF; // 跳转到系统相册

    /**
     * 跳转到自定义相机
     * @param fragment
     */
    public static void start(Fragment fragment, int reqCode) {
        // The shot is saved under FileUtil.DIR_IMAGE, and the result returns to the fragment with
        // the caller-chosen reqCode, so that code must differ from TO_SYSTEM_CAMERA if both paths
        // share one handler.
        new MaterialCamera(fragment)
                .stillShot() // 拍照
                .qualityProfile(1) // 质量
                .saveDir(FileUtil.DIR_IMAGE) // 保存路径
                .labelRetry(R.string.carema_reset) // 重拍文案
                .labelConfirm(R.string.carema_submit) // 提交文案
                .primaryColorRes(R.color.white) // 主颜色
                .videoPreferredHeight(1080) // 视频首选高度
                .videoPreferredAspect(16f / 9f) // 视频首选比例
                .start(reqCode);
    }

    public static void start(Activity activity, int reqCode) {
        new MaterialCamera(activity)
                .stillShot() // 拍照
                .qualityProfile(1) // 质量
                .saveDir(FileUtil.DIR_IMAGE) // 保存路径
                .labelRetry(R.string.carema_reset) // 重拍文案
                .labelConfirm(R.string.carema_submit) // 提交文案
                .primaryColorRes(R.color.white) // 主颜色
                .videoPreferredHeight(1080) // 视频首选高度
                .videoPreferredAspect(16f / 9f) // 视频首选比例
                .start(reqCode);
    }

    /**
     * 调起系统相机拍照
     * @param fragment
     * @param photoFile
     */
    public static void toSystemCamera(Fragment fragment, File photoFile) {
        // The authority string must match the FileProvider the app declares, and the file must sit
        // in one of its configured paths, or getUriForFile throws IllegalArgumentException. The
        // read/write grant flags let the camera app write the photo into this content URI.
        Uri uri = FileProvider.getUriForFile(App.getContext(), "com.velderen.fileprovider", photoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        fragment.startActivityForResult(intent, TO_SYSTEM_CAMERA);
    }

    public static void toSystemCamera(Activity activity, File photoFile) {
        Uri uri = FileProvider.getUriForFile(App.getContext(), "com.velderen.fileprovider", photoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, TO_SYSTEM_CAMERA);
    }
}
