/*
 * Builds SignProjectNewActivityPresenter instances from six providers. The model and view go into
 * the constructor, and the error handler, application, image loader and app manager are then set
 * through the members injector's static setters. The constructor or create stores the providers,
 * while get and newPresenter pass them to the static provideNewPresenter, which takes one value
 * from each provider per call. Each call therefore yields a new presenter, and no instance is
 * cached here.
 */
package com.meltevik.company.presenter;

import android.app.Application;

import com.meltevik.company.mvp.contract.SignProjectNewActivityContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implements the raw Factory type, so get returns Object and callers must cast the result to the
 * presenter type.
 */
public final class SignProjectNewActivityPresenterFactory implements Factory {
    private final Provider<SignProjectNewActivityContract.Model> modelProvider;

    private final Provider<SignProjectNewActivityContract.View> viewProvider;

    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<Application> mApplicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> mAppManagerProvider;

    public SignProjectNewActivityPresenterFactory(
            Provider<SignProjectNewActivityContract.Model> modelProvider,
            Provider<SignProjectNewActivityContract.View> viewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<Application> mApplicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> mAppManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    /**
     * Meets the Provider contract by forwarding to newPresenter, so each call builds a new
     * presenter.
     */
    @Override
    public Object get() {
        return newPresenter();
    }

    public SignProjectNewActivityPresenter newPresenter() {
        return provideNewPresenter(modelProvider, viewProvider, mErrorHandlerProvider, mApplicationProvider, imageLoaderProvider, mAppManagerProvider);
    }

    /**
     * The presenter is constructed first and then injected, so the four fields are set on a fully
     * built object. Each setter writes only its own field, so the four steps do not depend on each
     * other. No null check is made here on any provider's value.
     */
    public static SignProjectNewActivityPresenter provideNewPresenter(Provider<SignProjectNewActivityContract.Model> modelProvider,
                                                                      Provider<SignProjectNewActivityContract.View> viewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> imageLoaderProvider,
                                                                      Provider<AppManager> mAppManagerProvider) {
        SignProjectNewActivityPresenter presenter = new SignProjectNewActivityPresenter(modelProvider.get(), viewProvider.get());
        SignProjectNewActivityPresenterMembersInjector.injectErrorHandler(presenter, mErrorHandlerProvider.get());
        SignProjectNewActivityPresenterMembersInjector.injectApplication(presenter, mApplicationProvider.get());
        SignProjectNewActivityPresenterMembersInjector.injectImageLoader(presenter, imageLoaderProvider.get());
        SignProjectNewActivityPresenterMembersInjector.injectAppManager(presenter, mAppManagerProvider.get());
        return presenter;
    }

    /**
     * Static counterpart of the constructor. The providers are stored, not called, so nothing is
     * resolved until get is called.
     */
    public static SignProjectNewActivityPresenterFactory create(
            Provider<SignProjectNewActivityContract.Model> modelProvider,
            Provider<SignProjectNewActivityContract.View> viewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<Application> mApplicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> mAppManagerProvider) {
        return new SignProjectNewActivityPresenterFactory(modelProvider, viewProvider, mErrorHandlerProvider, mApplicationProvider, imageLoaderProvider, mAppManagerProvider);
    }
}
