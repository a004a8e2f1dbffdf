/*
 * Turns a PoiResult into map markers and maps marker taps back to result indices. Callers call
 * setData, then addToMap, then optionally zoomToSpan, and register the overlay as the map's marker
 * click listener. Subclasses react to taps by overriding onPoiClick.
 */
package com.meltevik.company.mvp.ui.orgadmin.map

import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.model.LatLngBounds
import com.baidu.mapapi.search.poi.PoiResult
import com.meltevik.company.R

/**
 * Shows the points of a POI search as markers whose icon tells the category (poiType 0 bus, 1 subway,
 * 2 school, 3 house, 4 hospital, 5 bank, 6 shop). Set as the map's marker listener, it turns a tap
 * on one of its markers into onPoiClick with the point's index in the result.
 */
open class PoiOverlay(private val baiduMap: BaiduMap, private val poiType: Int) : BaiduMap.OnMarkerClickListener {
    /**
     * Because this is lateinit, calling addToMap before setData throws
     * UninitializedPropertyAccessException.
     */
    lateinit var poiResult: PoiResult
        private set
    private val markers = ArrayList<Marker>()

    fun setData(result: PoiResult) {
        poiResult = result
    }

    fun addToMap() {
        // All markers share one descriptor. A poiType outside 0..6 throws
        // ArrayIndexOutOfBoundsException.
        val icon = BitmapDescriptorFactory.fromResource(ICONS[poiType])
        for (poi in poiResult.allPoi) {
            // Markers are appended in allPoi order, which lets onMarkerClick use a list index as
            // the point's index.
            markers.add(baiduMap.addOverlay(MarkerOptions().position(poi.location).icon(icon)) as Marker)
        }
    }

    /** Moves and zooms the map so that every marker of the overlay is in view. */
    fun zoomToSpan() {
        if (markers.isEmpty()) return
        val bounds = LatLngBounds.Builder()
        for (marker in markers) {
            bounds.include(marker.position)
        }
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds.build()))
    }

    /** A tap on the point at index of poiResult.allPoi; true when handled. */
    open fun onPoiClick(index: Int): Boolean = false

    override fun onMarkerClick(marker: Marker): Boolean {
        // indexOf gives -1 for markers this overlay did not add, and then false is returned
        // without calling onPoiClick.
        val index = markers.indexOf(marker)
        return index >= 0 && onPoiClick(index)
    }

    companion object {
        private val ICONS = intArrayOf(R.drawable.ic_poi_bus, R.drawable.ic_poi_subway, R.drawable.ic_poi_school,
                R.drawable.ic_poi_house, R.drawable.ic_poi_hospital, R.drawable.ic_poi_bank, R.drawable.ic_poi_shop)
    }
}
