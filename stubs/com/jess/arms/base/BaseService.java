// Stand-in for MVPArms (com.jess.arms), which no registry serves; written from the app's calls.
package com.jess.arms.base;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** A started (unbound) service whose work begins in init(). */
public abstract class BaseService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * MVPArms also registers the service with the event bus here when useEventBus() is true; this
     * stub has no such step.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

    public abstract void init();
}
