package com.meltevik.company.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Direct field writes with no checks. A null argument leaves the corresponding presenter field
 * null.
 */
public final class ProjectSignPresenterMembersInjector implements c.b_2<ProjectSignPresenter> {

    public static void injectErrorHandler(ProjectSignPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectApplication(ProjectSignPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    public static void injectImageLoader(ProjectSignPresenter instance, ImageLoader imageLoader) {
        instance.mImageLoader = imageLoader;
    }

    public static void injectAppManager(ProjectSignPresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }
}
