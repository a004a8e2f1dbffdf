/*
 * Holds the settings that WMDA.init reads; the fields are package-private, and any field not set
 * stays null or false.
 */
package com.dortefen.wmda.api;

import android.content.Context;

/**
 * description WMDA初始化配置
 */
public class WMDAConfig {

    Context context;

    String appID;

    String appKey;

    boolean debug;

    public void setContext(Context context) {
        this.context = context;
    }

    public void setAppID(String appID) {
        this.appID = appID;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }
}
