/*
 * Stand-in for the Baidu map SDK's OnGetPoiSearchResultListener (the SDK is not served by any
 * package registry): the callbacks of the stand-in PoiSearch.
 */
package com.baidu.mapapi.search.poi;

public interface OnGetPoiSearchResultListener {

    /** Called on the main thread with the answer to a nearby search. */
    void onGetPoiResult(PoiResult result);

    void onGetPoiDetailResult(PoiDetailResult result);

    void onGetPoiDetailResult(PoiDetailSearchResult result);

    void onGetPoiIndoorResult(PoiIndoorResult result);
}
