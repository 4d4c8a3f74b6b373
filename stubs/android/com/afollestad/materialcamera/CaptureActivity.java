/*
 * Stand-in for the MaterialCamera library's capture screen (the library is not served by any
 * package registry). There is no camera here: it saves a small placeholder JPEG (a plain grey
 * square) in the folder passed by MaterialCamera and finishes at once with RESULT_OK and the
 * file's Uri as the result data, or RESULT_CANCELED if the file cannot be written.
 */
package com.afollestad.materialcamera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CaptureActivity extends Activity {

    /** Intent extra: folder the picture is saved in (the app's cache dir when missing). */
    static final String EXTRA_SAVE_DIR = "materialcamera.save_dir";

    /** Side of the placeholder picture in pixels. */
    private static final int SIZE = 64;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String dir = getIntent().getStringExtra(EXTRA_SAVE_DIR);
        File folder = TextUtils.isEmpty(dir) ? getCacheDir() : new File(dir);
        File picture = new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg");
        try {
            writePlaceholder(picture);
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private static void writePlaceholder(File picture) throws IOException {
        File folder = picture.getParentFile();
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("cannot create " + folder);
        }
        Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        OutputStream out = new FileOutputStream(picture);
        try {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("cannot encode " + picture);
            }
        } finally {
            out.close();
            bitmap.recycle();
        }
    }
}
