/*
 * Stand-in for the Baidu map SDK's PoiDetailResult (the SDK is not served by any package registry). The app
 * only names it in its search listener; the stand-in PoiSearch never delivers one.
 */
package com.baidu.mapapi.search.poi;

public class PoiDetailResult {
}
