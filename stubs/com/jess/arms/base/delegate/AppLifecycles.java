// Stand-in for MVPArms (com.jess.arms), which no registry serves; written from the app's calls.
package com.jess.arms.base.delegate;

import android.app.Application;
import android.content.Context;

/** The Application hands these three calls on to the framework. */
public interface AppLifecycles {

    void attachBaseContext(Context base);

    void onCreate(Application application);

    void onTerminate(Application application);
}
