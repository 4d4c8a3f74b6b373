/*
 * Stand-in for the Baidu location SDK's LocationClientOption (the SDK is not served by any package
 * registry): the settings handed to the stand-in LocationClient, which reads only needAddress.
 */
package com.baidu.location;

public class LocationClientOption {

    boolean needAddress;

    public void setOpenGps(boolean openGps) {
    }

    /** Coordinate system of the fixes; the stand-in reports bd09ll coordinates. */
    public void setCoorType(String coorType) {
    }

    /** Interval between requests in ms; the stand-in reports one fix per start. */
    public void setScanSpan(int scanSpan) {
    }

    /** Whether fixes carry the address (the city). */
    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setIsNeedLocationPoiList(boolean needLocationPoiList) {
    }
}
