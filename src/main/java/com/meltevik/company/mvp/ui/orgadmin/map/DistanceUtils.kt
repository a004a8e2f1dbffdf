/*
 * Computes the haversine distance between two Baidu LatLng points on a sphere of radius
 * EARTH_RADIUS_METRES.
 */
package com.meltevik.company.mvp.ui.orgadmin.map

import com.baidu.mapapi.model.LatLng

/** Straight-line distances between points of the map. */
object DistanceUtils {
    private const val EARTH_RADIUS_METRES = 6378137.0

    /** The great-circle distance in kilometres with two decimals, or "" when a point is missing. */
    fun getDistance(from: LatLng?, to: LatLng?): String {
        if (from == null || to == null) return ""
        val dLat = Math.toRadians(to.latitude - from.latitude)
        val dLong = Math.toRadians(to.longitude - from.longitude)
        // a is the haversine term. For example, two points one degree of latitude apart on one
        // meridian give about 111319 metres, returned as "111.32".
        val a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(from.latitude)) *
                Math.cos(Math.toRadians(to.latitude)) * Math.sin(dLong / 2) * Math.sin(dLong / 2)
        val metres = 2 * EARTH_RADIUS_METRES * Math.asin(Math.sqrt(a))
        return String.format("%.2f", metres / 1000)
    }
}
