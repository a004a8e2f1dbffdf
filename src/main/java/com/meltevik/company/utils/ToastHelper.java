/*
 * Keeps an activity, a main-looper Handler and a task that, when run, marks no toast as showing
 * and cancels the current toast if one exists.
 */
package com.meltevik.company.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastHelper {
    private final Activity activity;
    private boolean toastShowing;
    private Toast toast;
    private Handler mHandler;

    public ToastHelper(final Activity activity) {
        super();
        this.activity = activity;
        // Bound to the main looper, so posted tasks run on the UI thread whichever thread built
        // the helper.
        this.mHandler = new Handler(Looper.getMainLooper());
    }

    private Runnable hideToastTask = new Runnable() {
        @Override
        public void run() {
            toastShowing = false;
            if (toast != null) {
                toast.cancel();
            }
        }
    };
}
