/*
 * Stand-in for the Baidu map SDK's MarkerOptions (the SDK is not served by any package registry):
 * a plain description of a marker, which the stand-in BaiduMap records without drawing.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions extends OverlayOptions {

    private LatLng position;
    private BitmapDescriptor icon;
    private boolean draggable;
    private boolean flat;
    private float alpha = 1f;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public MarkerOptions flat(boolean flat) {
        this.flat = flat;
        return this;
    }

    /** Opacity from 0 (transparent) to 1 (opaque). */
    public MarkerOptions alpha(float alpha) {
        this.alpha = alpha;
        return this;
    }
}
