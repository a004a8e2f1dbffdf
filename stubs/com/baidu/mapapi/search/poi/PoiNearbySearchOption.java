// Stand-in for the Baidu Map search SDK (com.baidu.mapapi.search), which no registry serves; its POI service can't be
// reached here, so this is a plain stand-in written from the app's calls.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLng;

/** A search for points of interest matching a keyword within a radius (metres) of a location, one page at a time. */
public class PoiNearbySearchOption {
    String keyword;
    LatLng location;
    int pageCapacity = 10;
    int pageNum;
    int radius;

    public PoiNearbySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public PoiNearbySearchOption location(LatLng location) {
        this.location = location;
        return this;
    }

    public PoiNearbySearchOption pageCapacity(int pageCapacity) {
        this.pageCapacity = pageCapacity;
        return this;
    }

    public PoiNearbySearchOption pageNum(int pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    public PoiNearbySearchOption radius(int radius) {
        this.radius = radius;
        return this;
    }
}
