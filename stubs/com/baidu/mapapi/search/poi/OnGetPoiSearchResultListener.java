// Stand-in for the Baidu Map search SDK (com.baidu.mapapi.search), which no registry serves; its POI service can't be
// reached here, so this is a plain stand-in written from the app's calls.
package com.baidu.mapapi.search.poi;

/** Receives a PoiSearch's results, on the main thread. */
public interface OnGetPoiSearchResultListener {
    void onGetPoiResult(PoiResult result);

    void onGetPoiDetailResult(PoiDetailResult result);

    void onGetPoiDetailResult(PoiDetailSearchResult result);

    void onGetPoiIndoorResult(PoiIndoorResult result);
}
