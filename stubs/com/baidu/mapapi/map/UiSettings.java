// Stand-in for the Baidu Map SDK (com.baidu.mapapi), which no registry serves; a map renderer and its tile service
// can't run here, so this is a plain stand-in written from the app's calls.
package com.baidu.mapapi.map;

/** Which map gestures are on. This stand-in pans and zooms on no gesture, so the settings are only kept. */
public final class UiSettings {
    private boolean overlookingGesturesEnabled = true;
    private boolean zoomGesturesEnabled = true;

    public void setAllGesturesEnabled(boolean enabled) {
        overlookingGesturesEnabled = enabled;
        zoomGesturesEnabled = enabled;
    }

    public boolean isOverlookingGesturesEnabled() {
        return overlookingGesturesEnabled;
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
        overlookingGesturesEnabled = enabled;
    }

    public boolean isZoomGesturesEnabled() {
        return zoomGesturesEnabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
    }
}
