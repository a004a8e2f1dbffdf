// Stand-in for the Baidu Map SDK (com.baidu.mapapi), which no registry serves; a map renderer and its tile service
// can't run here, so this is a plain stand-in written from the app's calls.
package com.baidu.mapapi.map;

/** Something drawn on the map, added through BaiduMap.addOverlay. */
public abstract class Overlay {
}
