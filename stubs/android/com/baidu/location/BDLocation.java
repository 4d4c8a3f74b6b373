/*
 * Stand-in for the Baidu location SDK's BDLocation (the SDK is not served by any package
 * registry). It is a plain value holding the fix that the stand-in LocationClient reports.
 */
package com.baidu.location;

/**
 * One location fix. Coordinates are in the bd09ll system; the city is null unless the client's
 * option asked for the address.
 */
public class BDLocation {

    private final double latitude;
    private final double longitude;
    private final float radius;
    private final float direction;
    private final String city;

    BDLocation(double latitude, double longitude, float radius, float direction, String city) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.direction = direction;
        this.city = city;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Accuracy of the fix in metres. */
    public float getRadius() {
        return radius;
    }

    /** Heading in degrees. */
    public float getDirection() {
        return direction;
    }

    public String getCity() {
        return city;
    }
}
