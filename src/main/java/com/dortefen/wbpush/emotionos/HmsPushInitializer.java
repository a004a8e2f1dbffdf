/*
 * Checks whether the installed com.huawei.hwid package meets a minimum version and, when called
 * from the app's launcher activity, fetches an HMS push token and hands it to PushDispatcher. The
 * constructor only stores the Context, which needsHmsUpdate reads later, while fetchHmsToken uses
 * the Activity passed to it. Tokens from here and from HmsPushService reach the same reportToken
 * call with the same arguments apart from the token.
 */
package com.dortefen.wbpush.emotionos;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.dortefen.wbpush.core.PushConfig;
import com.dortefen.wbpush.core.PushDispatcher;
import com.dortefen.wbpush.util.PlatformUtils;
import com.dortefen.wbpush.util.PushUtils;

import java.util.Set;

public class HmsPushInitializer {
    private final String logTag = HmsPushInitializer.class.getName();
    private Context context;

    /**
     * A null context is only logged and leaves the field null, so needsHmsUpdate then throws on
     * its package-manager lookup whenever that branch is reached.
     */
    public HmsPushInitializer(Context context) {
        if (context != null) {
            this.context = context;
            PushUtils.logDebug(logTag, "init push ");

            if (!(this.context instanceof Application)) {
                PushUtils.logDebug(logTag, "context  instanceof is not Application");
            }
        } else {
            PushUtils.logDebug(logTag, "context is null");
        }
    }


    /**
     * Returns true without touching the context when PlatformUtils.isHarmonyOs() is false;
     * otherwise the installed versionCode decides.
     */
    public boolean needsHmsUpdate() {
        boolean hasHarmony = PlatformUtils.isHarmonyOs();
        if (!hasHarmony) {
            return true;
        } else {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = null;
            try {
                info = manager.getPackageInfo("com.huawei.hwid", 0);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            // A missing package makes the lookup throw, is printed, and counts as version 0, so
            // the result is true whenever PushConfig.minHmsVersionCode is above 0.
            int currentVerCode = info != null ? info.versionCode : 0;
            return currentVerCode < PushConfig.minHmsVersionCode;
        }
    }

    /**
     * Proceeds only for an intent whose action is MAIN and whose categories include LAUNCHER, both
     * compared case-insensitively; a null activity, any other start or any exception ends the call
     * with at most a log line.
     */
    public void fetchHmsToken(Activity launcherActivity) {

        try {
            PushUtils.logDebug(logTag, "connectHmsService run launcherActivity=" + launcherActivity);

            if (launcherActivity != null) {
                final Intent intent = launcherActivity.getIntent();
                String actionName = intent.getAction();
                Set<String> categories = intent.getCategories();
                boolean isLaucncher = false;

                if (actionName == null || !actionName.equalsIgnoreCase("android.intent.action.MAIN")) {
                    PushUtils.logDebug(logTag, "action is null or actionName is not ACTION_MAIN");
                    return;
                }

                if (categories != null) {
                    for (String category : categories) {
                        if (category.equalsIgnoreCase("android.intent.category.LAUNCHER")) {
                            isLaucncher = true;
                            break;
                        }
                    }
                } else {
                    PushUtils.logDebug(logTag, "categories is null ");
                    return;
                }


                PushUtils.logDebug(logTag, "connectHmsService run isLaucncher=" + isLaucncher);

                if (isLaucncher) {

                    AGConnectServicesConfig config = AGConnectServicesConfig.fromContext(launcherActivity);

                    String hmsAppId = config.getString("client/app_id");
                    PushUtils.logDebug(logTag, "hms appid :" + hmsAppId);

                    // The app id comes from the client/app_id entry of the AGConnect config; an
                    // empty or null token is not reported.
                    String mToken = HmsInstanceId.getInstance(launcherActivity).getToken(hmsAppId, "HCM");
                    PushUtils.logDebug(logTag, "hms getToken :" + mToken);
                    if (!TextUtils.isEmpty(mToken)) {
                        PushDispatcher.getInstance().reportToken("hw", mToken, true);
                    }
                } else {
                    PushUtils.logDebug(logTag, "categories is not  CATEGORY_LAUNCHER");
                }
            }
        } catch (Exception e) {
            PushUtils.logError(logTag, "connectHmsService exception:" + e.toString());
        }
    }

}
