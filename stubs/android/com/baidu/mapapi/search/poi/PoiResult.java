/*
 * Stand-in for the Baidu map SDK's PoiResult (the SDK is not served by any package registry): the
 * places a POI search found.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

public class PoiResult {

    private final List<PoiInfo> pois;

    PoiResult(List<PoiInfo> pois) {
        this.pois = new ArrayList<>(pois);
    }

    /** The places found; an empty list when there are none. */
    public List<PoiInfo> getAllPoi() {
        return pois;
    }
}
