/*
 * Stand-in for the Baidu location SDK's BDAbstractLocationListener (the SDK is not served by any
 * package registry): the callback that the stand-in LocationClient delivers fixes to.
 */
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    /** Called on the main thread with each fix. */
    public abstract void onReceiveLocation(BDLocation location);
}
