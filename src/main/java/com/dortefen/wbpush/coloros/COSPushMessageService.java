package com.dortefen.wbpush.coloros;

import android.content.Context;

import com.heytap.mcssdk.PushService;
import com.heytap.mcssdk.d.b_2;
import com.heytap.mcssdk.d.e;
import com.dortefen.wbpush.util.PushUtils;

public class COSPushMessageService extends PushService {


    /**
     * 接收指令消息
     * @param context   上下文
     * @param commandMessage  指令消息
     */
    @Override
    public void a(Context context, b_2 commandMessage) {
        // The super call runs first, so the base service processes the message before it is
        // logged.
        super.a(context, commandMessage);
        PushUtils.logDebug(COSPushMessageService.class.getSimpleName(),"Receive CommandMessage" +commandMessage.toString());
    }

    /**
     * 接收应用消息
     * @param context 上下文
     * @param appMessage 应用消息
     */
    @Override
    public void a(Context context, com.heytap.mcssdk.d.a_2 appMessage) {

        super.a(context,appMessage );
        // The return value of e() is discarded. The call is kept only for whatever it does on the
        // message itself.
        appMessage.e();
        PushUtils.logDebug(COSPushMessageService.class.getSimpleName(), "Receive AppMessage" + appMessage.toString());
    }

    /**
     * 接收SptData消息
     * @param context  上下文
     * @param sptDataMessage  SptData消息
     */
    @Override
    public void a(Context context, e sptDataMessage) {
        // The super call receives the application context rather than the service context, unlike
        // the other two overrides.
        super.a(context.getApplicationContext(),sptDataMessage );
        sptDataMessage.e();
        PushUtils.logDebug(COSPushMessageService.class.getSimpleName(),"Receive SptDataMessage：" +sptDataMessage.toString());
    }

}
