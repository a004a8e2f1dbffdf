// Stand-in for the Baidu Map search SDK (com.baidu.mapapi.search), which no registry serves; its POI service can't be
// reached here, so this is a plain stand-in written from the app's calls.
package com.baidu.mapapi.search.core;

/** The outcome of a search. */
public class SearchResult {
    public ERRORNO error = ERRORNO.NO_ERROR;

    /**
     * Only these two outcomes exist in this stub, and its local search gives nothing else; Baidu's
     * ERRORNO also has failures such as NETWORK_ERROR.
     */
    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND
    }
}
