/*
 * Stand-in for the image picker library's AndroidImagePicker (the library is not served by any
 * package registry). It shows no gallery screen: pickSingle picks the newest picture on the
 * device (from MediaStore, or else from the Pictures and DCIM folders) and hands it to the
 * listener on the main thread, or an empty list when the device holds none.
 */
package com.pizidea.imagepicker;

import android.app.Activity;
import android.database.Cursor;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.pizidea.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AndroidImagePicker {

    /** How deep the folder search goes below Pictures and DCIM (DCIM/Camera is one level). */
    private static final int MAX_DEPTH = 2;

    private static AndroidImagePicker instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface OnImagePickCompleteListener {
        /** Called on the main thread with the picked pictures (at most one for pickSingle). */
        void onImagePickComplete(List<ImageItem> items);
    }

    private AndroidImagePicker() {
    }

    public static synchronized AndroidImagePicker getInstance() {
        if (instance == null) {
            instance = new AndroidImagePicker();
        }
        return instance;
    }

    /**
     * Picks one picture, the most recently added one. showCamera (a camera entry in the gallery)
     * has no effect, as no gallery is shown.
     */
    public void pickSingle(Activity activity, boolean showCamera, final OnImagePickCompleteListener listener) {
        File newest = newestFromMediaStore(activity);
        if (newest == null) {
            newest = newestInFolders();
        }
        final List<ImageItem> items = new ArrayList<>();
        if (newest != null) {
            items.add(new ImageItem(newest.getAbsolutePath(), newest.getName()));
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onImagePickComplete(items);
            }
        });
    }

    /** The newest readable picture MediaStore knows of, or null (also without storage access). */
    private static File newestFromMediaStore(Activity activity) {
        Cursor cursor = null;
        try {
            cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).canRead()) {
                    return new File(path);
                }
            }
        } catch (RuntimeException e) {
            // No storage permission or no media provider: fall back to the folders.
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /** The most recently modified picture file under Pictures or DCIM, or null. */
    private static File newestInFolders() {
        File newest = null;
        String[] types = {Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_DCIM};
        for (String type : types) {
            newest = newer(newest, newestIn(Environment.getExternalStoragePublicDirectory(type), 0));
        }
        return newest;
    }

    private static File newestIn(File folder, int depth) {
        File[] files = folder == null ? null : folder.listFiles();
        if (files == null) {
            return null;
        }
        File newest = null;
        for (File file : files) {
            if (file.isDirectory()) {
                if (depth < MAX_DEPTH) {
                    newest = newer(newest, newestIn(file, depth + 1));
                }
            } else if (isPicture(file) && file.canRead()) {
                newest = newer(newest, file);
            }
        }
        return newest;
    }

    private static File newer(File a, File b) {
        if (a == null) {
            return b;
        }
        if (b == null) {
            return a;
        }
        return b.lastModified() > a.lastModified() ? b : a;
    }

    private static boolean isPicture(File file) {
        String name = file.getName().toLowerCase(Locale.ROOT);
        return name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                || name.endsWith(".webp");
    }
}
