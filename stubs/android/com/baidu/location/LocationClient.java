/*
 * Stand-in for the Baidu location SDK's LocationClient (the SDK is not served by any package
 * registry). There is no positioning device here: start() reports one fix, the centre of Hangzhou
 * (杭州市), to the registered listeners on the main thread.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    /** The place every client reports, in bd09ll coordinates. */
    private static final String LOCATED_CITY = "杭州市";
    private static final double LOCATED_LATITUDE = 30.2799;
    private static final double LOCATED_LONGITUDE = 120.1617;

    /** Accuracy reported with each fix, in metres. */
    private static final float RADIUS = 30f;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    /** Counts start() calls, so a fix posted before a stop() and restart is dropped. */
    private int startCount;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    /**
     * Starts locating: one fix is posted to the main thread and handed to every listener
     * registered when it runs. Nothing is delivered if stop() comes first; a client already
     * started is left as it is.
     */
    public void start() {
        if (started) {
            return;
        }
        started = true;
        final int thisStart = ++startCount;
        final BDLocation location = new BDLocation(LOCATED_LATITUDE, LOCATED_LONGITUDE, RADIUS, 0f,
                option.needAddress ? LOCATED_CITY : null);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!started || thisStart != startCount) {
                    return;
                }
                for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }
}
