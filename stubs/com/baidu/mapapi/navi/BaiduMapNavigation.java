// Stand-in for the Baidu Map SDK (com.baidu.mapapi), which no registry serves; the Baidu Maps app it hands navigation
// to is not here, so this is a plain stand-in written from the app's calls.
package com.baidu.mapapi.navi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Hands a route to the Baidu Maps app's driving directions. */
public final class BaiduMapNavigation {
    private static final String MAP_APP = "com.baidu.BaiduMap";

    private BaiduMapNavigation() {
    }

    public static void openBaiduMapNavi(NaviParaOption option, Context context) throws BaiduMapAppNotSupportNaviException {
        if (context.getPackageManager().getLaunchIntentForPackage(MAP_APP) == null) {
            throw new BaiduMapAppNotSupportNaviException(MAP_APP + " is not installed");
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("baidumap://map/direction?origin=latlng:"
                + option.startPoint.latitude + "," + option.startPoint.longitude + "|name:" + option.startName
                + "&destination=latlng:" + option.endPoint.latitude + "," + option.endPoint.longitude
                + "|name:" + option.endName + "&mode=driving"));
        intent.setPackage(MAP_APP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
