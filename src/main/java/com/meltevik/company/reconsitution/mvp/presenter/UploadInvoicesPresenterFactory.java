/*
 * Produces UploadInvoicesPresenter objects for Dagger from six providers. get() and
 * createPresenter() hand the stored providers to the static newInstance(). newInstance() builds
 * the presenter around a SpareContract model and view, then sets its error handler, application,
 * image loader and app manager through UploadInvoicesPresenterMembersInjector's static setters. No
 * instance is cached: every call asks all six providers again, so sharing depends on how those
 * providers are scoped.
 */
package com.meltevik.company.reconsitution.mvp.presenter;

import android.app.Application;

import com.meltevik.company.reconsitution.mvp.contract.SpareContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UploadInvoicesPresenterFactory implements Factory<UploadInvoicesPresenter> {
    /**
     * Model and view are constructor arguments; the remaining four providers only feed field
     * assignment after the presenter exists.
     */
    private final Provider<SpareContract.SpareModel> modelProvider;
    private final Provider<SpareContract.SpareView> viewProvider;
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<Application> mApplicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> mAppManagerProvider;

    public UploadInvoicesPresenterFactory(
            Provider<SpareContract.SpareModel> modelProvider,
            Provider<SpareContract.SpareView> viewProvider,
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
     * Same as createPresenter(): a new presenter on each call.
     */
    @Override
    public UploadInvoicesPresenter get() {
        return createPresenter();
    }

    public UploadInvoicesPresenter createPresenter() {
        return newInstance(
                modelProvider, viewProvider, mErrorHandlerProvider, mApplicationProvider, imageLoaderProvider, mAppManagerProvider);
    }

    public static UploadInvoicesPresenter newInstance(
            Provider<SpareContract.SpareModel> modelProvider,
            Provider<SpareContract.SpareView> viewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<Application> mApplicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> mAppManagerProvider) {
        // The setters run after the constructor returns, so code in the presenter's constructor
        // sees the four injected fields at their initial values.
        UploadInvoicesPresenter instance =
                new UploadInvoicesPresenter(modelProvider.get(), viewProvider.get());
        UploadInvoicesPresenterMembersInjector.injectMErrorHandler(
                instance, mErrorHandlerProvider.get());
        UploadInvoicesPresenterMembersInjector.injectMApplication(
                instance, mApplicationProvider.get());
        UploadInvoicesPresenterMembersInjector.injectMImageLoader(
                instance, imageLoaderProvider.get());
        UploadInvoicesPresenterMembersInjector.injectMAppManager(
                instance, mAppManagerProvider.get());
        return instance;
    }

    /**
     * Only stores the providers; nothing is fetched until the returned factory's get() or
     * createPresenter() runs.
     */
    public static UploadInvoicesPresenterFactory create(
            Provider<SpareContract.SpareModel> modelProvider,
            Provider<SpareContract.SpareView> viewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<Application> mApplicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> mAppManagerProvider) {
        return new UploadInvoicesPresenterFactory(
                modelProvider, viewProvider, mErrorHandlerProvider, mApplicationProvider, imageLoaderProvider, mAppManagerProvider);
    }
}
