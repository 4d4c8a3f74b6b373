/*
 * Stand-in for the Baidu map SDK's MarkerOptions (the SDK is not served by any package registry):
 * the description of a marker, which the stand-in BaiduMap does not draw.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions extends OverlayOptions {

    public MarkerOptions position(LatLng position) {
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        return this;
    }

    public MarkerOptions flat(boolean flat) {
        return this;
    }

    /** Opacity from 0 (transparent) to 1 (opaque). */
    public MarkerOptions alpha(float alpha) {
        return this;
    }
}
