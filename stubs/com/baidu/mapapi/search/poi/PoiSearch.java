// Stand-in for the Baidu Map search SDK (com.baidu.mapapi.search), which no registry serves; its POI service can't be
// reached here, so this is a plain stand-in written from the app's calls.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches points of interest. With no POI service to ask, a nearby search looks through the places below
 * (near the seeded projects) for those of the keyword's category within the radius of the location, and
 * answers the asked page of them, or RESULT_NOT_FOUND when there are none, on the main thread after the
 * call returns.
 */
public class PoiSearch {
    private static final double EARTH_RADIUS_METRES = 6378137.0;
    /** Name, category keyword, address, latitude, longitude. */
    private static final String[][] PLACES = {
            {"天安门东站", "地铁", "地铁1号线", "39.9078", "116.4013"},
            {"建国门站", "地铁", "地铁1号线、2号线", "39.9087", "116.4356"},
            {"南池子公交站", "公交", "南池子大街", "39.9135", "116.4035"},
            {"阳光路小学", "学校", "朝阳区阳光路6号", "39.9182", "116.4071"},
            {"朝阳新苑", "楼盘", "朝阳区阳光路20号", "39.9113", "116.3985"},
            {"阳光路社区医院", "医院", "朝阳区阳光路12号", "39.9168", "116.4102"},
            {"工商银行阳光路支行", "银行", "朝阳区阳光路3号", "39.9152", "116.4067"},
            {"阳光广场购物中心", "购物", "朝阳区阳光路9号", "39.9129", "116.4081"},
    };

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /** Starts the search; returns whether it was sent. */
    public boolean searchNearby(PoiNearbySearchOption option) {
        List<PoiInfo> found = new ArrayList<>();
        for (String[] place : PLACES) {
            LatLng location = new LatLng(Double.parseDouble(place[3]), Double.parseDouble(place[4]));
            if (place[1].equals(option.keyword) && option.location != null && metres(option.location, location) <= option.radius) {
                PoiInfo poi = new PoiInfo();
                poi.name = place[0];
                poi.address = place[2];
                poi.location = location;
                found.add(poi);
            }
        }
        final PoiResult result = new PoiResult();
        int from = Math.min(found.size(), option.pageNum * option.pageCapacity);
        result.getAllPoi().addAll(found.subList(from, Math.min(found.size(), from + option.pageCapacity)));
        if (result.getAllPoi().isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
        // Always true in this stub, since nothing goes over the network; Baidu's returns false
        // when the request could not be sent.
        return true;
    }

    /** Releases the search; results still on their way are dropped. */
    public void destroy() {
        listener = null;
    }

    /** The great-circle distance between the points. */
    private static double metres(LatLng from, LatLng to) {
        double dLat = Math.toRadians(to.latitude - from.latitude);
        double dLong = Math.toRadians(to.longitude - from.longitude);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(from.latitude))
                * Math.cos(Math.toRadians(to.latitude)) * Math.sin(dLong / 2) * Math.sin(dLong / 2);
        return 2 * EARTH_RADIUS_METRES * Math.asin(Math.sqrt(a));
    }
}
