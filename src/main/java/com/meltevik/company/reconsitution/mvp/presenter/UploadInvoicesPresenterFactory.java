package com.meltevik.company.reconsitution.mvp.presenter;

import android.app.Application;

import com.meltevik.company.reconsitution.mvp.contract.SpareContract;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Provider for UploadInvoicesPresenter, wired to the SpareContract model and view rather than an
 * invoices contract. Every get() builds a fresh presenter from the current provider values.
 */
public final class UploadInvoicesPresenterFactory implements c.a.b_2 {
    private final javax.a.a_2<SpareContract.SpareModel> modelProvider;
    private final javax.a.a_2<SpareContract.SpareView> viewProvider;
    private final javax.a.a_2<RxErrorHandler> mErrorHandlerProvider;
    private final javax.a.a_2<Application> mApplicationProvider;
    private final javax.a.a_2<com.jess.arms.http.imageloader.b_2> imageLoaderProvider;
    private final javax.a.a_2<com.jess.arms.b.d_2> mAppManagerProvider;

    public UploadInvoicesPresenterFactory(
            javax.a.a_2<SpareContract.SpareModel> modelProvider,
            javax.a.a_2<SpareContract.SpareView> viewProvider,
            javax.a.a_2<RxErrorHandler> mErrorHandlerProvider,
            javax.a.a_2<Application> mApplicationProvider,
            javax.a.a_2<com.jess.arms.http.imageloader.b_2> imageLoaderProvider,
            javax.a.a_2<com.jess.arms.b.d_2> mAppManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    /**
     * Returns Object for the provider interface; createPresenter() gives the typed result.
     */
    @Override
    public Object get() {
        return createPresenter();
    }

    /**
     * Shares the static builder so the factory path and direct callers inject the same fields.
     */
    public UploadInvoicesPresenter createPresenter() {
        return newInstance(
                modelProvider, viewProvider, mErrorHandlerProvider, mApplicationProvider, imageLoaderProvider, mAppManagerProvider);
    }

    public static UploadInvoicesPresenter newInstance(
            javax.a.a_2<SpareContract.SpareModel> modelProvider,
            javax.a.a_2<SpareContract.SpareView> viewProvider,
            javax.a.a_2<RxErrorHandler> mErrorHandlerProvider,
            javax.a.a_2<Application> mApplicationProvider,
            javax.a.a_2<com.jess.arms.http.imageloader.b_2> imageLoaderProvider,
            javax.a.a_2<com.jess.arms.b.d_2> mAppManagerProvider) {
        // The constructor takes only the model and view. The four injected fields are assigned
        // after it returns, so the constructor cannot rely on them.
        UploadInvoicesPresenter instance =
                new UploadInvoicesPresenter(modelProvider.get(), viewProvider.get());
        // Each provider is asked once per presenter built; the setters only assign, so their order
        // has no effect.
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
     * Only stores the providers; nothing is resolved until get() is called.
     */
    public static UploadInvoicesPresenterFactory create(
            javax.a.a_2<SpareContract.SpareModel> modelProvider,
            javax.a.a_2<SpareContract.SpareView> viewProvider,
            javax.a.a_2<RxErrorHandler> mErrorHandlerProvider,
            javax.a.a_2<Application> mApplicationProvider,
            javax.a.a_2<com.jess.arms.http.imageloader.b_2> imageLoaderProvider,
            javax.a.a_2<com.jess.arms.b.d_2> mAppManagerProvider) {
        return new UploadInvoicesPresenterFactory(
                modelProvider, viewProvider, mErrorHandlerProvider, mApplicationProvider, imageLoaderProvider, mAppManagerProvider);
    }
}
