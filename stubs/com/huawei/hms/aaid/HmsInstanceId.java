// Stand-in for Huawei HMS's HmsInstanceId (com.huawei.hms.aaid), which no registry here serves; a plain
// stand-in. The push token is HMS Core's (the device's Huawei service) to hand out, and HMS Core can't run
// here: getToken answers none, and a token can only arrive through HmsMessageService.onNewToken.
package com.huawei.hms.aaid;

import android.content.Context;

public class HmsInstanceId {
    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) {
        return null;
    }
}
