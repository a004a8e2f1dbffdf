// Stand-in for the HeyTap (OPPO) push SDK's PushService (com.heytap.mcssdk), which no registry here serves;
// a plain stand-in: the app's service the device's push service delivers to. Its wire form is the vendor's,
// so this stand-in reads no intent; the messages reach processMessage, which the app overrides. A register
// answer is handed to the callback PushManager.register kept.
package com.heytap.mcssdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.heytap.mcssdk.mode.AppMessage;
import com.heytap.mcssdk.mode.CommandMessage;
import com.heytap.mcssdk.mode.SptDataMessage;

public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void processMessage(Context context, CommandMessage message) {
        if (message.getCommand() == CommandMessage.COMMAND_REGISTER) {
            PushManager.getInstance().onRegisterAnswer(message.getResponseCode(), message.getContent());
        }
    }

    public void processMessage(Context context, AppMessage message) {
    }

    public void processMessage(Context context, SptDataMessage message) {
    }
}
