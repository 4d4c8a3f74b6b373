/*
 * Stand-in for the Luban compression library's OnMultiCompressListener (the library is not served
 * by any package registry): the callbacks of the stand-in Luban, all on the main thread.
 */
package me.shaohui.advancedluban;

import java.io.File;
import java.util.List;

public interface OnMultiCompressListener {

    /** Called before the work starts. */
    void onStart();

    /** The compressed files, one for each input file and in the same order. */
    void onSuccess(List<File> fileList);

    /** Called instead of onSuccess when any file could not be read, decoded or written. */
    void onError(Throwable e);
}
