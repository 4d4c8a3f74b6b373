/*
 * Stand-in for the image picker library's ImageItem (the library is not served by any package
 * registry): one picked picture.
 */
package com.pizidea.imagepicker.bean;

public class ImageItem {

    /** Absolute path of the picture file. */
    public String path;
    /** File name of the picture. */
    public String name;

    public ImageItem(String path, String name) {
        this.path = path;
        this.name = name;
    }
}
