// Stand-in for Huawei HMS's HmsInstanceId (com.huawei.hms.aaid), which no registry here serves; a plain
// stand-in. The push token is HMS Core's (the device's Huawei service, com.huawei.hwid) to hand out, and HMS
// Core can't run here: getToken hands the request to it where it is installed (the request's form is this
// stand-in's own; the vendor's is not known here) and answers none; a token can only arrive through
// HmsMessageService.onNewToken.
package com.huawei.hms.aaid;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class HmsInstanceId {
    private static final String SERVICE_PACKAGE = "com.huawei.hwid";

    private final Context context;

    private HmsInstanceId(Context context) {
        this.context = context.getApplicationContext();
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context);
    }

    /**
     * Declares no ApiException, which the HMS method throws when a token request fails; here every
     * such case gives null.
     */
    public String getToken(String appId, String scope) {
        try {
            context.getPackageManager().getPackageInfo(SERVICE_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        context.sendBroadcast(new Intent("com.huawei.hms.action.GET_TOKEN").setPackage(SERVICE_PACKAGE)
                .putExtra("appPackage", context.getPackageName()).putExtra("appId", appId).putExtra("scope", scope));
        return null;
    }
}
