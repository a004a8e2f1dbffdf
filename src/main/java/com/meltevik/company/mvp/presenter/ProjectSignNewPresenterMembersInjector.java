package com.meltevik.company.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each method assigns one presenter field directly, with no null check and no ordering requirement
 * between the four.
 */
public final class ProjectSignNewPresenterMembersInjector implements c.b_2<ProjectSignNewPresenter> {

    /**
     * Overwrites any value set earlier. Calling it a second time replaces the handler.
     */
    public static void injectErrorHandler(ProjectSignNewPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectApplication(ProjectSignNewPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    public static void injectImageLoader(ProjectSignNewPresenter instance, ImageLoader imageLoader) {
        instance.mImageLoader = imageLoader;
    }

    public static void injectAppManager(ProjectSignNewPresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }
}
