// Stand-in for the Baidu Map search SDK (com.baidu.mapapi.search), which no registry serves; its POI service can't be
// reached here, so this is a plain stand-in written from the app's calls.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

/** The result of a search for details of one point of interest. */
public class PoiDetailResult extends SearchResult {
}
