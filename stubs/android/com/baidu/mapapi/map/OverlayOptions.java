/*
 * Stand-in for the Baidu map SDK's OverlayOptions (the SDK is not served by any package
 * registry): the description of something added to a map with BaiduMap.addOverlay.
 */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
