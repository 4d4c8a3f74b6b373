/*
 * Stand-in for the Baidu map SDK's BaiduMap (the SDK is not served by any package registry).
 * There is no map renderer here: it takes the overlays and the "my location" point it is given
 * and draws nothing.
 */
package com.baidu.mapapi.map;

public class BaiduMap {

    BaiduMap() {
    }

    /** Turns the "my location" layer on or off. */
    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMyLocationData(MyLocationData data) {
    }

    public void addOverlay(OverlayOptions options) {
    }
}
