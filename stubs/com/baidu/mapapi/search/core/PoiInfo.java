// Stand-in for the Baidu Map search SDK (com.baidu.mapapi.search), which no registry serves; its POI service can't be
// reached here, so this is a plain stand-in written from the app's calls.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/** A point of interest found by a search. */
public class PoiInfo {
    public String name;
    public String address;
    public LatLng location;
}
