/*
 * Stand-in for the Baidu map SDK's PoiSearch (the SDK is not served by any package registry).
 * There is no place-search server here: the places are a data file beside this class (places.tsv:
 * category keyword, name, address, latitude, longitude), a few around each development of the
 * backend stand-in. A nearby search answers, on the main thread, with the places of the option's
 * keyword that lie within its radius of its location, nearest first; the page number is not used.
 */
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.utils.DistanceUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PoiSearch {

    /** The places of the data file by their category keyword, read once. */
    private static Map<String, List<PoiInfo>> places;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /**
     * Posts the answer to the listener set when it runs; nothing is delivered after destroy().
     * Returns whether the search was sent.
     */
    public boolean searchNearby(PoiNearbySearchOption option) {
        if (destroyed || option == null) {
            return false;
        }
        final PoiResult result = new PoiResult(find(option));
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
        return true;
    }

    private static List<PoiInfo> find(final PoiNearbySearchOption option) {
        List<PoiInfo> found = new ArrayList<>();
        List<PoiInfo> ofKeyword = places().get(option.keyword);
        for (PoiInfo place : ofKeyword == null ? Collections.<PoiInfo>emptyList() : ofKeyword) {
            double distance = DistanceUtil.getDistance(option.location, place.getLocation());
            if (distance >= 0 && distance <= option.radius) {
                found.add(place);
            }
        }
        Collections.sort(found, new Comparator<PoiInfo>() {
            @Override
            public int compare(PoiInfo a, PoiInfo b) {
                return Double.compare(DistanceUtil.getDistance(option.location, a.getLocation()),
                        DistanceUtil.getDistance(option.location, b.getLocation()));
            }
        });
        return found;
    }

    private static synchronized Map<String, List<PoiInfo>> places() {
        if (places == null) {
            places = new HashMap<>();
            try (BufferedReader in = new BufferedReader(new InputStreamReader(
                    PoiSearch.class.getResourceAsStream("places.tsv"), StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) {
                    if (!line.startsWith("#") && !line.trim().isEmpty()) {
                        String[] row = line.split("\t");
                        if (!places.containsKey(row[0])) {
                            places.put(row[0], new ArrayList<PoiInfo>());
                        }
                        places.get(row[0]).add(new PoiInfo(row[1], row[2],
                                new LatLng(Double.parseDouble(row[3]), Double.parseDouble(row[4]))));
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException("places.tsv could not be read", e);
            }
        }
        return places;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
