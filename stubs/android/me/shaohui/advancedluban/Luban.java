/*
 * Stand-in for the Luban image compression library (not served by any package registry), written
 * from the app's calls. It really compresses: each picture is decoded scaled down so its longer
 * side is at most 1280 px, turned upright by its EXIF orientation, and saved as JPEG in the
 * context's cache folder, lowering the quality step by step until the file fits the size limit.
 * The work runs on a background thread; the listener is called on the main thread.
 */
package me.shaohui.advancedluban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Luban {

    /** Longest side of a compressed picture in pixels. */
    private static final int MAX_SIDE = 1280;
    /** First JPEG quality tried, and the step and floor of the search below it. */
    private static final int START_QUALITY = 90;
    private static final int QUALITY_STEP = 10;
    private static final int MIN_QUALITY = 10;

    private final File cacheDir;
    private final List<File> files;
    private int maxSizeKb;

    private Luban(Context context, List<File> files) {
        this.cacheDir = new File(context.getCacheDir(), "luban");
        this.files = new ArrayList<>(files);
    }

    /** Compresses one picture; the listener gets a list holding its one result. */
    public static Luban compress(Context context, File file) {
        return new Luban(context, Collections.singletonList(file));
    }

    /** Compresses the pictures in one batch. */
    public static Luban compress(Context context, List<File> files) {
        return new Luban(context, files);
    }

    /**
     * Largest size of each compressed file in KB. Without it (or with 0) the first quality step
     * is kept. At the lowest quality a file may still be larger; it is kept as it is.
     */
    public Luban setMaxSize(int maxSizeKb) {
        this.maxSizeKb = maxSizeKb;
        return this;
    }

    /**
     * Compression level. This stand-in has one way of compressing (the size limit and the longer
     * side limit above), so the gear does not change the result.
     */
    public Luban putGear(int gear) {
        return this;
    }

    public void launch(final OnMultiCompressListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart();
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final List<File> results = new ArrayList<>();
                    for (int i = 0; i < files.size(); i++) {
                        results.add(compressOne(files.get(i), i));
                    }
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(results);
                        }
                    });
                } catch (final Exception | OutOfMemoryError e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(e);
                        }
                    });
                }
            }
        }, "luban-compress").start();
    }

    private File compressOne(File source, int index) throws IOException {
        if (source == null || !source.isFile()) {
            throw new IOException("no such file: " + source);
        }
        String path = source.getAbsolutePath();
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not a picture: " + path);
        }
        int longest = Math.max(bounds.outWidth, bounds.outHeight);
        // The largest power of two that keeps the decoded picture at least MAX_SIDE long; the
        // exact size is reached by scaling below.
        int sample = 1;
        while (longest / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("cannot decode: " + path);
        }
        bitmap = fit(bitmap, rotation(path));

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = START_QUALITY;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        long limit = maxSizeKb * 1024L;
        while (limit > 0 && bytes.size() > limit && quality - QUALITY_STEP >= MIN_QUALITY) {
            quality -= QUALITY_STEP;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        bitmap.recycle();

        if (!cacheDir.isDirectory() && !cacheDir.mkdirs()) {
            throw new IOException("cannot create " + cacheDir);
        }
        File out = new File(cacheDir, System.currentTimeMillis() + "_" + index + ".jpg");
        OutputStream stream = new FileOutputStream(out);
        try {
            bytes.writeTo(stream);
        } finally {
            stream.close();
        }
        return out;
    }

    /** Scales the bitmap so its longer side is at most MAX_SIDE and turns it by degrees. */
    private static Bitmap fit(Bitmap bitmap, int degrees) {
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        float scale = longest > MAX_SIDE ? (float) MAX_SIDE / longest : 1f;
        if (scale == 1f && degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postRotate(degrees);
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (result != bitmap) {
            bitmap.recycle();
        }
        return result;
    }

    /** Clockwise turn in degrees that the picture's EXIF orientation asks for. */
    private static int rotation(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
