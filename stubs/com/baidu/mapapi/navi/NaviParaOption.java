// Stand-in for the Baidu Map SDK (com.baidu.mapapi), which no registry serves; the Baidu Maps app it hands navigation
// to is not here, so this is a plain stand-in written from the app's calls.
package com.baidu.mapapi.navi;

import com.baidu.mapapi.model.LatLng;

/** The start and end of a route to navigate. */
public class NaviParaOption {
    LatLng startPoint;
    String startName;
    LatLng endPoint;
    String endName;

    public NaviParaOption startPoint(LatLng startPoint) {
        this.startPoint = startPoint;
        return this;
    }

    public NaviParaOption startName(String startName) {
        this.startName = startName;
        return this;
    }

    public NaviParaOption endPoint(LatLng endPoint) {
        this.endPoint = endPoint;
        return this;
    }

    public NaviParaOption endName(String endName) {
        this.endName = endName;
        return this;
    }
}
