/*
 * Fills four fields of an existing ProjectSignNewPresenter: mErrorHandler, mApplication,
 * mImageLoader and mAppManager. injectMembers reads each held Provider once and passes the values
 * to the four static inject methods in that order. ProjectSignNewPresenterFactory calls the same
 * static methods with its own values, so both paths assign the fields in the same way. The fields
 * are written directly, so they must remain accessible from this package.
 */
package com.meltevik.company.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

public final class ProjectSignNewPresenterMembersInjector implements dagger.MembersInjector<ProjectSignNewPresenter> {
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<Application> mApplicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> mAppManagerProvider;

    public ProjectSignNewPresenterMembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    public static dagger.MembersInjector<ProjectSignNewPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        return new ProjectSignNewPresenterMembersInjector(mErrorHandlerProvider, mApplicationProvider, imageLoaderProvider, mAppManagerProvider);
    }

    /**
     * Every call queries all four Providers again, so injecting the same instance twice replaces
     * each field with whatever the Providers return at that moment.
     */
    @Override
    public void injectMembers(ProjectSignNewPresenter instance) {
        injectErrorHandler(instance, mErrorHandlerProvider.get());
        injectApplication(instance, mApplicationProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
        injectAppManager(instance, mAppManagerProvider.get());
    }

    /**
     * Plain assignment with no null check; a later call overwrites the earlier value.
     */
    public static void injectErrorHandler(ProjectSignNewPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectApplication(ProjectSignNewPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    /**
     * Writes the field mImageLoader, which injectMembers fills from imageLoaderProvider.
     */
    public static void injectImageLoader(ProjectSignNewPresenter instance, ImageLoader imageLoader) {
        instance.mImageLoader = imageLoader;
    }

    public static void injectAppManager(ProjectSignNewPresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }
}
