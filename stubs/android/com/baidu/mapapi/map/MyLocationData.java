/*
 * Stand-in for the Baidu map SDK's MyLocationData (the SDK is not served by any package
 * registry): the "my location" point handed to BaiduMap.setMyLocationData, which draws nothing.
 */
package com.baidu.mapapi.map;

public class MyLocationData {

    private MyLocationData() {
    }

    public static class Builder {

        public Builder latitude(double latitude) {
            return this;
        }

        public Builder longitude(double longitude) {
            return this;
        }

        /** Accuracy in metres. */
        public Builder accuracy(float accuracy) {
            return this;
        }

        /** Heading in degrees. */
        public Builder direction(float direction) {
            return this;
        }

        public MyLocationData build() {
            return new MyLocationData();
        }
    }
}
