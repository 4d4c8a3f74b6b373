/*
 * Stand-in for the Baidu location SDK's LocationClientOption (the SDK is not served by any package
 * registry): the settings handed to the stand-in LocationClient.
 */
package com.baidu.location;

public class LocationClientOption {

    boolean openGps;
    String coorType = "bd09ll";
    int scanSpan;
    boolean needAddress;
    boolean needLocationPoiList;

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    /** Coordinate system of the fixes; the stand-in reports bd09ll coordinates. */
    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    /** Interval between requests in ms. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    /** Whether fixes carry the address (the city). */
    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setIsNeedLocationPoiList(boolean needLocationPoiList) {
        this.needLocationPoiList = needLocationPoiList;
    }
}
