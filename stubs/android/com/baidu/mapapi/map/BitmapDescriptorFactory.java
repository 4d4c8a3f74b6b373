/*
 * Stand-in for the Baidu map SDK's BitmapDescriptorFactory (the SDK is not served by any package
 * registry): makes the stand-in BitmapDescriptor for a drawable resource.
 */
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor();
    }
}
