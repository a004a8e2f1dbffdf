// Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves; written from the app's calls,
// it reads positions from the platform's location service instead of Baidu's.
package com.baidu.location;

/** Receives the fixes of a LocationClient, on the main thread. */
public abstract class BDAbstractLocationListener {
    /**
     * Baidu's class has more callbacks; only this one exists here.
     */
    public abstract void onReceiveLocation(BDLocation location);
}
