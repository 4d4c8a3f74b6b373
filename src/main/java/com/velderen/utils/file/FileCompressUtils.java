/*
 * Compresses one image or a list of images with the Luban library at gear 4 with a 500 KB maximum.
 * The outcome goes to the caller through the two listener interfaces declared here. Paths become
 * Files through FileUtil.getFile before compression. Results arrive asynchronously through Luban's
 * multi-file listener, and its onStart is left empty.
 */
package com.velderen.utils.file;

import com.velderen.app.App;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnMultiCompressListener;

public class FileCompressUtils {

    public static void compress(String path, OnCompressListener listener) {
        Luban.compress(App.getContext(), FileUtil.getFile(path))
                .setMaxSize(500) // 单位kb
                .putGear(4) // 压缩档位
                .launch(new OnMultiCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(List<File> fileList) {
                        // The single-file variant still uses the multi-file listener, so its one
                        // result is element 0 of the returned list.
                        listener.onSuccess(fileList.get(0));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The Throwable is dropped, so callers learn only that compression failed.
                        listener.onFailed();
                    }
                });
    }

    public static void compress(List<String> paths, OnCompressListListener listener) {
        List<File> files = new ArrayList<>();
        // Every path is converted before Luban starts, so a null list throws here and no callback
        // is invoked.
        for (String path : paths) {
            files.add(FileUtil.getFile(path));
        }
        Luban.compress(App.getContext(), files)
                .putGear(4) // 压缩档位
                .setMaxSize(500) // 单位kb
                .launch(new OnMultiCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(List<File> fileList) {
                        listener.onSuccess(fileList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onFailed();
                    }
                });
    }

    public interface OnCompressListener {
        void onSuccess(File fileList);
        void onFailed();
    }

    public interface OnCompressListListener {
        void onSuccess(List<File> fileList);
        void onFailed();
    }
}
