/*
 * Stand-in for the Baidu map SDK's PoiNearbySearchOption (the SDK is not served by any package
 * registry): the parameters of a nearby search.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLng;

public class PoiNearbySearchOption {

    LatLng location;
    int radius;
    String keyword;

    /** Centre of the search. */
    public PoiNearbySearchOption location(LatLng location) {
        this.location = location;
        return this;
    }

    /** Search radius in metres. */
    public PoiNearbySearchOption radius(int radius) {
        this.radius = radius;
        return this;
    }

    /** Category or name to look for. */
    public PoiNearbySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    /** Page of results to return; the stand-in answers with every place found. */
    public PoiNearbySearchOption pageNum(int pageNum) {
        return this;
    }
}
