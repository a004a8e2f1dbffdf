package com.dortefen.wbpush.coloros;

import android.content.Context;

import com.heytap.mcssdk.PushService;
import com.heytap.mcssdk.mode.CommandMessage;
import com.heytap.mcssdk.mode.SptDataMessage;
import com.dortefen.wbpush.util.PushUtils;

public class COSPushMessageService extends PushService {


    /**
     * 接收指令消息
     * @param context   上下文
     * @param commandMessage  指令消息
     */
    @Override
    public void processMessage(Context context, CommandMessage commandMessage) {
        // The super call runs first, so the base service processes the message before it is
        // logged.
        super.processMessage(context, commandMessage);
        PushUtils.logDebug(COSPushMessageService.class.getSimpleName(),"Receive CommandMessage" +commandMessage.toString());
    }

    /**
     * 接收应用消息
     * @param context 上下文
     * @param appMessage 应用消息
     */
    @Override
    public void processMessage(Context context, com.heytap.mcssdk.mode.AppMessage appMessage) {

        super.processMessage(context,appMessage );
        // The return value of getContent() is discarded. The call is kept only for whatever it does on the
        // message itself.
        appMessage.getContent();
        PushUtils.logDebug(COSPushMessageService.class.getSimpleName(), "Receive AppMessage" + appMessage.toString());
    }

    /**
     * 接收SptData消息
     * @param context  上下文
     * @param sptDataMessage  SptData消息
     */
    @Override
    public void processMessage(Context context, SptDataMessage sptDataMessage) {
        // The super call receives the application context rather than the service context, unlike
        // the other two overrides.
        super.processMessage(context.getApplicationContext(),sptDataMessage );
        sptDataMessage.getContent();
        PushUtils.logDebug(COSPushMessageService.class.getSimpleName(),"Receive SptDataMessage：" +sptDataMessage.toString());
    }

}
