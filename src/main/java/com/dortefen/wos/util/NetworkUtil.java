/*
 * Reports whether the active network is connected, using the context stored in DeviceInfo, which
 * must be set first.
 */
package com.dortefen.wos.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dortefen.wos.upload.DeviceInfo;

public class NetworkUtil {

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) DeviceInfo.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
