/*
 * Stand-in for the Baidu map SDK's BitmapDescriptor (the SDK is not served by any package
 * registry). Nothing is drawn here, so it only names the drawable resource of a marker icon.
 */
package com.baidu.mapapi.map;

public class BitmapDescriptor {

    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
