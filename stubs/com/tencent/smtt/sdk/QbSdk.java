// Stand-in for Tencent's X5 (TBS) browser core, com.tencent.smtt.sdk.QbSdk. The served tbssdk jar
// downloads its core from Tencent's servers and, under Robolectric, can deadlock the main thread
// while its download thread saves settings; so the app's calls go to this plain stand-in, which
// leaves the pages to the system WebView (see WebView).
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {

    private static boolean downloadWithoutWifi;

    public static void setDownloadWithoutWifi(boolean enabled) {
        downloadWithoutWifi = enabled;
    }

    /** No X5 core is loaded here: the callback, if any, hears that the system WebView is used. */
    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            // Called synchronously here; X5 calls it after loading its core in the background.
            callback.onViewInitFinished(false);
        }
    }

    public interface PreInitCallback {
        void onViewInitFinished(boolean isX5Core);
    }
}
