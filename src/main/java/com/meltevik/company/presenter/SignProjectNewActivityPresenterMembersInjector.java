package com.meltevik.company.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Field setters used after the presenter is constructed. Each one writes a presenter field
 * directly, so those fields must stay reachable from this package.
 */
public final class SignProjectNewActivityPresenterMembersInjector implements MembersInjector<SignProjectNewActivityPresenter> {
    public SignProjectNewActivityPresenterMembersInjector() {
    }

    public static void injectErrorHandler(SignProjectNewActivityPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectApplication(SignProjectNewActivityPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    public static void injectImageLoader(SignProjectNewActivityPresenter instance, ImageLoader mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }

    public static void injectAppManager(SignProjectNewActivityPresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }
}
