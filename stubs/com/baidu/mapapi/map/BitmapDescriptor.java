// Stand-in for the Baidu Map SDK (com.baidu.mapapi), which no registry serves; a map renderer and its tile service
// can't run here, so this is a plain stand-in written from the app's calls.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

/** An image drawn on the map (a marker icon or an info window). */
public final class BitmapDescriptor {
    final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
