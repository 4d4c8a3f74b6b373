/*
 * Stand-in for the Baidu map SDK's BitmapDescriptor (the SDK is not served by any package
 * registry): a marker icon, which nothing draws here.
 */
package com.baidu.mapapi.map;

public class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
