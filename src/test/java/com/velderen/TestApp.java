package com.velderen;

import com.facebook.soloader.SoLoader;
import com.velderen.app.App;

/**
 * The app under Robolectric: Fresco's SoLoader has no native library folder on a JVM, so it is put
 * in test mode before App initialises Fresco unchanged.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
