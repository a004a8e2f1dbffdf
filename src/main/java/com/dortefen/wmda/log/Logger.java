/*
 * Wraps android.util.Log so a static flag can silence debug output, while error messages are
 * always logged.
 */
package com.dortefen.wmda.log;

import android.util.Log;

/**
 * description WMDA日志：调试日志只在调试模式下输出
 */
public class Logger {

    /** Set from WMDAConfig.setDebug by WMDA.init. */
    public static boolean debugEnabled = false;

    public static void debug(String tag, String msg) {
        if (debugEnabled) {
            Log.d(tag, msg);
        }
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
