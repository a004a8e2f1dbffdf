// Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves; written from the app's calls,
// it reads positions from the platform's location service instead of Baidu's.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Once started, passes the platform's position fixes (network, and GPS when the option opens it) to
 * the registered listeners, every scanSpan milliseconds, or once when scanSpan is under 1000, until
 * stopped. Without location permission or providers it reports nothing.
 */
public class LocationClient {
    private final LocationManager locationManager;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption locOption = new LocationClientOption();
    private boolean started;
    private final LocationListener platformListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            BDLocation fix = new BDLocation(location);
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(fix);
            }
            if (locOption.getScanSpan() < 1000) {
                stop();
            }
        }
    };

    public LocationClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public LocationClientOption getLocOption() {
        return locOption;
    }

    public void setLocOption(LocationClientOption locOption) {
        this.locOption = locOption;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        request(LocationManager.NETWORK_PROVIDER);
        if (locOption.isOpenGps()) {
            request(LocationManager.GPS_PROVIDER);
        }
    }

    private void request(String provider) {
        try {
            locationManager.requestLocationUpdates(provider, Math.max(locOption.getScanSpan(), 0), 0f,
                    platformListener, Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException unavailable) {
            // no permission, or no such provider on this device: no fixes from it
        }
    }

    public void stop() {
        if (started) {
            started = false;
            locationManager.removeUpdates(platformListener);
        }
    }
}
