// Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves; written from the app's calls,
// it reads positions from the platform's location service instead of Baidu's.
package com.baidu.location;

import android.location.Location;

/** A position fix, in degrees as the platform reports it (no conversion to Baidu's coordinate types). */
public class BDLocation {
    private final double latitude;
    private final double longitude;

    /**
     * Baidu's BDLocation has a public constructor and many more getters.
     */
    BDLocation(Location location) {
        this.latitude = location.getLatitude();
        this.longitude = location.getLongitude();
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
