// Stand-in for the Baidu Map SDK (com.baidu.mapapi), which no registry serves; a map renderer and its tile service
// can't run here, so this is a plain stand-in written from the app's calls.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * The map of a MapView: its status (centre and zoom), the overlays added to it and the info window
 * shown. There are no map tiles: the view draws the markers and the info window on a blank ground,
 * placed by the Web Mercator projection of the current status, and a tap on one of them calls the
 * info window's or the marker listener.
 */
public final class BaiduMap {
    private static final double TILE_SIZE = 256;
    private static final float MIN_ZOOM = 3;
    private static final float MAX_ZOOM = 21;

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Overlay> overlays = new ArrayList<>();
    private LatLng target = new LatLng(0, 0);
    private float zoom = 12;
    private InfoWindow infoWindow;
    private OnMarkerClickListener onMarkerClickListener;
    private OnMapTouchListener onMapTouchListener;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update.status.target != null) {
            target = update.status.target;
        }
        if (!Float.isNaN(update.status.zoom)) {
            zoom = update.status.zoom;
        }
        if (update.bounds != null) {
            target = update.bounds.getCenter();
            double width = projectX(update.bounds.northeast) - projectX(update.bounds.southwest);
            double height = projectY(update.bounds.southwest) - projectY(update.bounds.northeast);
            double scale = Math.min(mapView.getWidth() / width, mapView.getHeight() / height) / TILE_SIZE;
            if (scale > 0 && !Double.isInfinite(scale)) {
                zoom = (float) Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, Math.log(scale) / Math.log(2)));
            }
        }
        mapView.invalidate();
    }

    /** Moves to the new status (at once: there is no animation here). */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlays.add(overlay);
        mapView.invalidate();
        return overlay;
    }

    /** Removes every overlay and the info window. */
    public void clear() {
        overlays.clear();
        infoWindow = null;
        mapView.invalidate();
    }

    public void showInfoWindow(InfoWindow infoWindow) {
        this.infoWindow = infoWindow;
        mapView.invalidate();
    }

    public void hideInfoWindow() {
        infoWindow = null;
        mapView.invalidate();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        onMapTouchListener = listener;
    }

    void onTouch(MotionEvent event) {
        if (onMapTouchListener != null) {
            onMapTouchListener.onTouch(event);
        }
    }

    /** A tap at view coordinates: the info window first, then the markers from the topmost down. */
    void onTap(float x, float y) {
        if (infoWindow != null && bounds(infoWindow.bitmap, infoWindow.position, infoWindow.yOffset).contains(x, y)) {
            if (infoWindow.listener != null) {
                infoWindow.listener.onInfoWindowClick();
            }
            return;
        }
        for (int i = overlays.size() - 1; i >= 0; i--) {
            Overlay overlay = overlays.get(i);
            if (overlay instanceof Marker && bounds(((Marker) overlay).icon, ((Marker) overlay).getPosition(), 0).contains(x, y)) {
                if (onMarkerClickListener != null) {
                    onMarkerClickListener.onMarkerClick((Marker) overlay);
                }
                return;
            }
        }
    }

    void draw(Canvas canvas) {
        for (Overlay overlay : overlays) {
            if (overlay instanceof Marker) {
                drawBitmap(canvas, ((Marker) overlay).icon, ((Marker) overlay).getPosition(), 0);
            }
        }
        if (infoWindow != null) {
            drawBitmap(canvas, infoWindow.bitmap, infoWindow.position, infoWindow.yOffset);
        }
    }

    private void drawBitmap(Canvas canvas, BitmapDescriptor descriptor, LatLng position, int yOffset) {
        RectF bounds = bounds(descriptor, position, yOffset);
        if (!bounds.isEmpty()) {
            canvas.drawBitmap(descriptor.bitmap, bounds.left, bounds.top, null);
        }
    }

    /** Where an image standing on the point (bottom centre, lifted by -yOffset) lies in the view; empty when there is none. */
    private RectF bounds(BitmapDescriptor descriptor, LatLng position, int yOffset) {
        if (descriptor == null || position == null) {
            return new RectF();
        }
        Bitmap bitmap = descriptor.bitmap;
        PointF point = toScreen(position);
        float bottom = point.y + yOffset;
        return new RectF(point.x - bitmap.getWidth() / 2f, bottom - bitmap.getHeight(),
                point.x + bitmap.getWidth() / 2f, bottom);
    }

    private PointF toScreen(LatLng position) {
        double worldSize = TILE_SIZE * Math.pow(2, zoom);
        return new PointF((float) ((projectX(position) - projectX(target)) * worldSize + mapView.getWidth() / 2.0),
                (float) ((projectY(position) - projectY(target)) * worldSize + mapView.getHeight() / 2.0));
    }

    private static double projectX(LatLng position) {
        return (position.longitude + 180) / 360;
    }

    private static double projectY(LatLng position) {
        double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(position.latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }
}
