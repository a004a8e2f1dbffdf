// Stand-in for the Baidu Map SDK (com.baidu.mapapi), which no registry serves; a map renderer and its tile service
// can't run here, so this is a plain stand-in written from the app's calls.
package com.baidu.mapapi;

import android.content.Context;

/** Keeps the application context the map classes load their resources with. */
public class SDKInitializer {
    private static Context context;

    public static void initialize(Context context) {
        SDKInitializer.context = context.getApplicationContext();
    }

    /** The context given to initialize; fails when the SDK was not initialized. */
    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("SDKInitializer.initialize(Context) was not called");
        }
        return context;
    }
}
