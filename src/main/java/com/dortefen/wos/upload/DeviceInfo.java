/*
 * Holds the upload settings as static fields that every upload shares. Callers must set context,
 * serverUrl and maxChunkSize before uploading, because NetworkUtil and UploadRequest read them
 * directly.
 */
package com.dortefen.wos.upload;

import android.content.Context;

/**
 * WOS的全局配置：服务器地址、appId与bucket、上下文、分片大小和日志开关。
 */
public class DeviceInfo {
    public static final String EXTRA_PARAM_KEY = "platform";

    public static String appId;
    public static String bucketId;
    public static String serverUrl;
    public static Context context;
    public static int maxChunkSize;
    public static boolean logEnabled;
    private static boolean production;

    public static boolean isDebug() {
        return logEnabled;
    }

    public static void setDebug(boolean debug) {
        logEnabled = debug;
    }

    public static void setProduction(boolean isProduction) {
        production = isProduction;
    }

    public static String getServerUrl() {
        return serverUrl;
    }

    /**
     * The value for the key in EXTRA_PARAM_KEY is always android.
     */
    public static String getExtraParamValue() {
        return "android";
    }
}
