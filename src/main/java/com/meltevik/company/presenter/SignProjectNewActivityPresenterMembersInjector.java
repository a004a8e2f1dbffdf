/*
 * Sets four fields on an existing SignProjectNewActivityPresenter: the error handler, application,
 * image loader and app manager. injectMembers takes one value from each stored provider and passes
 * it to the matching static setter. The presenter factory also calls these setters directly after
 * it builds the presenter itself, so the same fields are filled on both paths.
 */
package com.meltevik.company.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

public final class SignProjectNewActivityPresenterMembersInjector implements MembersInjector<SignProjectNewActivityPresenter> {
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<Application> mApplicationProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<AppManager> mAppManagerProvider;

    public SignProjectNewActivityPresenterMembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    public static MembersInjector<SignProjectNewActivityPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        return new SignProjectNewActivityPresenterMembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
    }

    /**
     * The fields are filled in a fixed order, but each setter writes only its own field, so the
     * order does not change the result. If a provider throws, the fields set before it stay set.
     */
    @Override
    public void injectMembers(SignProjectNewActivityPresenter instance) {
        injectErrorHandler(instance, mErrorHandlerProvider.get());
        injectApplication(instance, mApplicationProvider.get());
        injectImageLoader(instance, mImageLoaderProvider.get());
        injectAppManager(instance, mAppManagerProvider.get());
    }

    /**
     * Writes the field directly, so the field must be visible from this package. The value is
     * stored as given, without a null check.
     */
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
