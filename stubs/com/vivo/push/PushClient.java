// Stand-in for the vivo push SDK's PushClient (com.vivo.push), which no registry here serves; a plain
// stand-in written from VivoPushRegistrar's calls. The push service runs in the device's vivo system app
// (com.vivo.pushservice), which can't run here: push is supported only where that app is installed, and
// the reg id can come only from it (through the app's OpenClientPushMessageReceiver).
package com.vivo.push;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.vivo.push.util.VivoPushException;

public class PushClient {
    private static final String SERVICE_PACKAGE = "com.vivo.pushservice";

    private final Context context;

    private PushClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public static PushClient getInstance(Context context) {
        // Every call here returns a new PushClient, whereas the vivo SDK hands out one shared
        // instance.
        return new PushClient(context);
    }

    private Bundle metaData() {
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The app's manifest must name its vivo api key and app id (meta-data com.vivo.push.api_key / app_id). */
    public void checkManifest() throws VivoPushException {
        Bundle metaData = metaData();
        if (metaData == null || metaData.get("com.vivo.push.api_key") == null || metaData.get("com.vivo.push.app_id") == null) {
            throw new VivoPushException("com.vivo.push.api_key and com.vivo.push.app_id must be declared in the manifest");
        }
    }

    /** Nothing to prepare: the keys are read from the manifest when the service is asked. */
    public void initialize() {
    }

    /** Push is supported where the device carries the vivo push service. */
    public boolean isSupport() {
        try {
            context.getPackageManager().getPackageInfo(SERVICE_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Hands the request to turn push on, with the app's keys, to the device's vivo push service (the
     * request's form is this stand-in's own; the vendor's is not known here). Without that service or the
     * keys the listener hears 101 (not supported); with them, the answer is the service's to give.
     */
    public void turnOnPush(IPushActionListener listener) {
        Bundle metaData = metaData();
        if (!isSupport() || metaData == null || metaData.get("com.vivo.push.api_key") == null) {
            listener.onStateChanged(101);
            return;
        }
        // When the service is present, this stub never calls the listener, whereas the vivo SDK
        // reports the outcome through onStateChanged (0 when push was turned on).
        context.sendBroadcast(new Intent("com.vivo.pushservice.action.TURN_ON_PUSH").setPackage(SERVICE_PACKAGE)
                .putExtra("appPackage", context.getPackageName())
                .putExtra("apiKey", String.valueOf(metaData.get("com.vivo.push.api_key")))
                .putExtra("appId", String.valueOf(metaData.get("com.vivo.push.app_id"))));
    }
}
