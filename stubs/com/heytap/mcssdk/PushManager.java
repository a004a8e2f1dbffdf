// Stand-in for the HeyTap (OPPO) push SDK's PushManager (com.heytap.mcssdk), which no registry here serves;
// a plain stand-in written from COSPushManager's calls. The push service itself runs in the device's
// HeyTap/ColorOS system app, which can't run here: push is supported only where that app is installed.
package com.heytap.mcssdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.heytap.mcssdk.callback.PushCallback;

/** The app's door to the device's HeyTap push service. */
public class PushManager {
    /** The system apps that carry the HeyTap push service. */
    private static final String[] SERVICE_PACKAGES = {"com.heytap.mcs", "com.coloros.mcs"};
    private static final PushManager INSTANCE = new PushManager();

    private Context context;
    private PushCallback callback;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public static String getSDKVersion() {
        // The SDK gives its own version string. This stub always gives this fixed text.
        return "stand-in";
    }

    /** Push is supported where the device carries the HeyTap push service. */
    public static boolean isSupportPush(Context context) {
        return servicePackage(context) != null;
    }

    private static String servicePackage(Context context) {
        for (String name : SERVICE_PACKAGES) {
            try {
                context.getPackageManager().getPackageInfo(name, 0);
                return name;
            } catch (PackageManager.NameNotFoundException e) {
                // not this one
            }
        }
        return null;
    }

    /**
     * Hands the registration to the device's push service (the request's form is this stand-in's own; the
     * vendor's is not known here); its answer, the register id, can come only from that service.
     */
    public void register(Context context, String appKey, String appSecret, PushCallback callback) {
        this.context = context.getApplicationContext();
        this.callback = callback;
        String service = servicePackage(context);
        if (service != null) {
            context.sendBroadcast(new Intent("com.heytap.mcs.action.REGISTER").setPackage(service)
                    .putExtra("appPackage", context.getPackageName())
                    .putExtra("appKey", appKey).putExtra("appSecret", appSecret));
        }
    }

    /** The push service's answer to register, as PushService receives it, goes to the kept callback. */
    void onRegisterAnswer(int code, String registerId) {
        if (callback != null) {
            callback.onRegister(code, registerId);
        }
    }

    /** Answers the callback with the app's notification switch as the system keeps it: 0 on, 1 off. */
    public void getNotificationStatus() {
        if (context != null && callback != null) {
            // The SDK asks the push service and answers later. This stub calls the callback at
            // once, within this call.
            callback.onGetNotificationStatus(0, NotificationManagerCompat.from(context).areNotificationsEnabled() ? 0 : 1);
        }
    }

    /** Opens the system's notification settings of the app. */
    public void openNotificationSettings() {
        if (context != null) {
            context.startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /** The user grants notifications in the system's notification settings of the app. */
    public void requestNotificationPermission() {
        openNotificationSettings();
    }
}
