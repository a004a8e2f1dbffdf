// Stand-in for MVPArms (com.jess.arms), which no registry serves; written from the app's calls.
package com.jess.arms.integration;

import android.content.Context;

import com.jess.arms.di.module.GlobalConfigModule;

/**
 * The app's configuration of the framework. A class implementing it (with a no-argument
 * constructor) is found through the manifest:
 * {@code <meta-data android:name="<its class name>" android:value="ConfigModule"/>} in {@code <application>}.
 */
public interface ConfigModule {

    void applyOptions(Context context, GlobalConfigModule.Builder builder);
}
