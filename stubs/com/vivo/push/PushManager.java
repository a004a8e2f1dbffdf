// Stand-in for the vivo push SDK's PushManager (com.vivo.push), which no registry here serves; a plain
// stand-in. The reg id is the device's vivo push service's to hand out, and that service can't run here:
// none is known.
package com.vivo.push;

import android.content.Context;

public class PushManager {
    private PushManager() {
    }

    public static PushManager getInstance(Context context) {
        return new PushManager();
    }

    public String getRegId() {
        // This stub always returns null, whereas the vivo SDK returns the id once registration has
        // succeeded.
        return null;
    }
}
