// Stand-in for MVPArms (com.jess.arms), which no registry serves; written from the app's calls.
package com.jess.arms.utils;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;

public final class ArmsUtils {

    private ArmsUtils() {
    }

    /** Starts it from the foreground activity (see AppManager.startActivity). */
    public static void startActivity(Intent intent) {
        AppManager.getAppManager().startActivity(intent);
    }

    public static void makeText(Context context, String string) {
        // A new Toast is made on each call here; MVPArms reuses one Toast, so a new text replaces
        // the one showing.
        Toast.makeText(context, string, Toast.LENGTH_SHORT).show();
    }

    /** A short Snackbar on the foreground activity. */
    public static void snackbarText(String text) {
        AppManager.getAppManager().showSnackbar(text, false);
    }

    public static AppComponent obtainAppComponentFromContext(Context context) {
        Context application = context.getApplicationContext();
        Preconditions.checkState(application instanceof App, "%s must be implements %s",
                application.getClass().getName(), App.class.getName());
        return ((App) application).getAppComponent();
    }
}
