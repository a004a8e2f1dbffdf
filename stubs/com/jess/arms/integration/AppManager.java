// Stand-in for MVPArms (com.jess.arms), which no registry serves; written from the app's calls.
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

/** The app's open activities, kept by ActivityLifecycle: the list and the one in the foreground. */
public final class AppManager {
    private static volatile AppManager sAppManager;
    private final List<Activity> mActivityList = new ArrayList<>();
    private Application mApplication;
    private Activity mCurrentActivity;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (sAppManager == null) {
            synchronized (AppManager.class) {
                if (sAppManager == null) {
                    sAppManager = new AppManager();
                }
            }
        }
        return sAppManager;
    }

    /** A new Application (a new process; under Robolectric, each test) starts with no activities. */
    public synchronized AppManager init(Application application) {
        if (mApplication != application) {
            mActivityList.clear();
            mCurrentActivity = null;
        }
        this.mApplication = application;
        return this;
    }

    /** The resumed activity, or null while none is in the foreground. */
    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    public void setCurrentActivity(Activity currentActivity) {
        this.mCurrentActivity = currentActivity;
    }

    /** The activity opened last that is still open, or null. */
    public synchronized Activity getTopActivity() {
        return mActivityList.isEmpty() ? null : mActivityList.get(mActivityList.size() - 1);
    }

    public synchronized void addActivity(Activity activity) {
        if (!mActivityList.contains(activity)) {
            mActivityList.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        mActivityList.remove(activity);
        if (mCurrentActivity == activity) {
            mCurrentActivity = null;
        }
    }

    /** From the foreground (else the top) activity; with none open, from the Application as a new task. */
    public void startActivity(Intent intent) {
        Activity activity = mCurrentActivity != null ? mCurrentActivity : getTopActivity();
        if (activity != null) {
            activity.startActivity(intent);
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mApplication.startActivity(intent);
    }

    /** On the content view of the foreground (else the top) activity; nothing while none is open. */
    public void showSnackbar(String message, boolean isLong) {
        Activity activity = mCurrentActivity != null ? mCurrentActivity : getTopActivity();
        if (activity == null) {
            return;
        }
        View view = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        Snackbar.make(view, message, isLong ? Snackbar.LENGTH_LONG : Snackbar.LENGTH_SHORT).show();
    }
}
