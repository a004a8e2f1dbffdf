// Stand-in for Huawei HMS Push's HmsMessageService (com.huawei.hms.push), which no registry here serves;
// a plain stand-in: the app's service HMS Core delivers tokens and messages to (action
// com.huawei.push.action.MESSAGING_EVENT). HMS Core can't run here and its wire form is the vendor's, so
// this stand-in reads no intent; the hooks are the app's to override.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    public void onDeletedMessages() {
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onMessageSent(String messageId) {
    }

    public void onNewToken(String token) {
    }

    public void onSendError(String messageId, Exception exception) {
    }

    public void onTokenError(Exception exception) {
    }
}
