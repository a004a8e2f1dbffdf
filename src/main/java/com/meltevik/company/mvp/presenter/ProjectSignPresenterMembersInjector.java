/*
 * Assigns four fields of an existing ProjectSignPresenter: mErrorHandler, mApplication,
 * mImageLoader and mAppManager. injectMembers resolves each stored Provider once and forwards the
 * values to the four static inject methods in that order. ProjectSignPresenterFactory calls those
 * same static methods directly with its own values, so both routes produce the same assignments.
 * The fields are set directly, so they must stay reachable from this package.
 */
package com.meltevik.company.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

public final class ProjectSignPresenterMembersInjector implements dagger.MembersInjector<ProjectSignPresenter> {
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<Application> mApplicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> mAppManagerProvider;

    public ProjectSignPresenterMembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    public static dagger.MembersInjector<ProjectSignPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        return new ProjectSignPresenterMembersInjector(mErrorHandlerProvider, mApplicationProvider, imageLoaderProvider, mAppManagerProvider);
    }

    /**
     * Resolves all four Providers on each call, so injecting an instance again overwrites every
     * field with the Providers' current values.
     */
    @Override
    public void injectMembers(ProjectSignPresenter instance) {
        injectErrorHandler(instance, mErrorHandlerProvider.get());
        injectApplication(instance, mApplicationProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
        injectAppManager(instance, mAppManagerProvider.get());
    }

    /**
     * Assigns the value as given, including null, and replaces any earlier handler.
     */
    public static void injectErrorHandler(ProjectSignPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectApplication(ProjectSignPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    /**
     * Sets mImageLoader; injectMembers supplies the value from imageLoaderProvider.
     */
    public static void injectImageLoader(ProjectSignPresenter instance, ImageLoader imageLoader) {
        instance.mImageLoader = imageLoader;
    }

    public static void injectAppManager(ProjectSignPresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }
}
