/*
 * Receives callbacks from the HMS push SDK: a new token is forwarded to PushDispatcher with the
 * same arguments HmsPushInitializer.fetchHmsToken uses, while received messages and token errors
 * are only logged. The other overrides just call through to HmsMessageService.
 */
package com.dortefen.wbpush.emotionos;

import android.content.Intent;
import android.os.IBinder;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;
import com.dortefen.wbpush.core.PushDispatcher;
import com.dortefen.wbpush.util.PushUtils;

public class HmsPushService extends HmsMessageService {

    private String logTag = HmsPushService.class.getName();

    @Override
    public IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // Message data is only logged; nothing here dispatches or displays it.
        if (remoteMessage != null) {
            PushUtils.logDebug(logTag, "onMessageReceived :" + remoteMessage.getData());
        } else {
            PushUtils.logDebug(logTag, "onMessageReceived :remoteMessage == null ");
        }


    }

    @Override
    public void onMessageSent(String s) {
        super.onMessageSent(s);
    }

    @Override
    public void onNewToken(String s) {
        // The token is reported without the emptiness check that fetchHmsToken applies, so a null
        // or empty value reaches reportToken.
        super.onNewToken(s);

        PushUtils.logDebug(logTag, "onNewToken :" + s);

        PushDispatcher.getInstance().reportToken("hw", s, true);

    }

    @Override
    public void onSendError(String s, Exception e) {
        super.onSendError(s, e);
    }

    @Override
    public int onStartCommand(Intent intent, int i, int i1) {
        return super.onStartCommand(intent, i, i1);
    }


    @Override
    public void onTokenError(Exception e) {
        super.onTokenError(e);
        PushUtils.logDebug(logTag, "onTokenError :" + e.toString());
    }

}
