package com.velderen.utils.file;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.velderen.app.App;

import java.io.File;

/**
 * Description: 文件工具
 */
public class FileUtil {

    /**
     * 图片保存目录: Pictures under the app's external files dir, or the internal cache when no
     * external storage is available. Created when this class loads.
     */
    public static final String DIR_IMAGE = imageDir();

    private static String imageDir() {
        Context context = App.getContext();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getCacheDir(), "images");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * The file at path; a file:// uri is accepted as well.
     */
    public static File getFile(String path) {
        if (path != null && path.startsWith("file://")) {
            path = Uri.parse(path).getPath();
        }
        return new File(path);
    }
}
