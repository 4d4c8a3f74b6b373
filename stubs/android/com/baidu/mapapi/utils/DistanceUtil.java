/*
 * Stand-in for the Baidu map SDK's DistanceUtil (the SDK is not served by any package registry):
 * the great-circle distance between two points, computed here with the haversine formula.
 */
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

public class DistanceUtil {

    /** Mean radius of the Earth in metres. */
    private static final double EARTH_RADIUS = 6371008.8;

    /**
     * Distance in metres between the two points along the Earth's surface, or -1 when either
     * point is missing.
     */
    public static double getDistance(LatLng from, LatLng to) {
        if (from == null || to == null) {
            return -1;
        }
        double lat1 = Math.toRadians(from.latitude);
        double lat2 = Math.toRadians(to.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(to.longitude - from.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
