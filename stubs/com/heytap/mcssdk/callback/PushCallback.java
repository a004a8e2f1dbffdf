// Stand-in for the HeyTap (OPPO) push SDK's callback interface (com.heytap.mcssdk), which no registry here
// serves; a plain stand-in declaring the answers COSPushManager implements.
package com.heytap.mcssdk.callback;

import com.heytap.mcssdk.mode.SubscribeResult;

import java.util.List;

/** The push service's answers to the app's requests. */
public interface PushCallback {
    void onUnRegister(int code);

    void onRegister(int code, String registerId);

    void onSetPushTime(int code, String result);

    void onGetPushStatus(int code, int status);

    void onGetNotificationStatus(int code, int status);

    void onSetTags(int code, List<SubscribeResult> tags);

    void onUnsetTags(int code, List<SubscribeResult> tags);

    void onSetUserAccounts(int code, List<SubscribeResult> accounts);

    void onGetAliases(int code, List<SubscribeResult> aliases);

    void onUnsetAliases(int code, List<SubscribeResult> aliases);

    void onGetTags(int code, List<SubscribeResult> tags);

    void onSetAliases(int code, List<SubscribeResult> aliases);

    void onUnsetUserAccounts(int code, List<SubscribeResult> accounts);

    void onGetUserAccounts(int code, List<SubscribeResult> accounts);
}
