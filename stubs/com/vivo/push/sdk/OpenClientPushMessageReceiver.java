// Stand-in for the vivo push SDK's OpenClientPushMessageReceiver (com.vivo.push.sdk), which no registry here
// serves; a plain stand-in: the app's receiver the device's vivo push service delivers to (action
// com.vivo.pushclient.action.RECEIVE). That service's wire form is the vendor's, so this stand-in reads no
// broadcast; the reg id and notification clicks reach the methods the app implements.
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;

public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public abstract void onNotificationMessageClicked(Context context, UPSNotificationMessage message);

    public abstract void onReceiveRegId(Context context, String regId);
}
