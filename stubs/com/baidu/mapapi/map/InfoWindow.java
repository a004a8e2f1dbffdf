// Stand-in for the Baidu Map SDK (com.baidu.mapapi), which no registry serves; a map renderer and its tile service
// can't run here, so this is a plain stand-in written from the app's calls.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** An image shown above a point of the map (its bottom centre yOffset pixels below the point); a tap on it calls the listener. */
public final class InfoWindow {
    final BitmapDescriptor bitmap;
    final LatLng position;
    final int yOffset;
    final OnInfoWindowClickListener listener;

    public InfoWindow(BitmapDescriptor bitmap, LatLng position, int yOffset, OnInfoWindowClickListener listener) {
        this.bitmap = bitmap;
        this.position = position;
        this.yOffset = yOffset;
        this.listener = listener;
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick();
    }
}
