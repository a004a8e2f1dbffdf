/*
 * Turns six stored providers into a ready presenter. The ReservedContract model and view go to the
 * constructor, and four more dependencies are assigned as fields once construction finishes. No
 * provider is called until a presenter is built, and each is called exactly once per build.
 * Whether two presenters share a model, view or handler therefore depends only on what those
 * providers return.
 */
package com.meltevik.company.reconsitution.mvp.presenter;

import android.app.Application;

import com.meltevik.company.reconsitution.mvp.contract.ReservedContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds one ReturnResidenceDetailPresenter per get() call from the reserved contract's model and
 * view. Field setters come from ReturnResidenceDetailPresenter_MembersInjector.
 */
public final class ReturnResidenceDetailPresenterFactory implements Factory<ReturnResidenceDetailPresenter> {
    /**
     * Supplies the ReservedModel constructor argument. Along with viewProvider, it is one of only
     * two dependencies the constructor receives.
     */
    private final Provider<ReservedContract.ReservedModel> modelProvider;

    private final Provider<ReservedContract.ReservedView> viewProvider;

    /**
     * This and the next three providers are used only after construction, to fill fields.
     */
    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<Application> mApplicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> mAppManagerProvider;

    /**
     * Only stores the providers. None is called or null-checked here, so a null provider throws
     * NullPointerException only when get() runs, not when the factory is created.
     */
    public ReturnResidenceDetailPresenterFactory(
            Provider<ReservedContract.ReservedModel> modelProvider,
            Provider<ReservedContract.ReservedView> viewProvider,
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

    @Override
    public ReturnResidenceDetailPresenter get() {
        // Delegates to the static builder, so a presenter from get() is set up exactly like one
        // from calling createPresenter directly.
        return createPresenter(
                modelProvider, viewProvider, mErrorHandlerProvider, mApplicationProvider, imageLoaderProvider, mAppManagerProvider);
    }

    /**
     * Static so that callers holding the providers can build a presenter without a factory
     * instance. Each call resolves every provider once and returns a fresh presenter.
     */
    public static ReturnResidenceDetailPresenter createPresenter(
            Provider<ReservedContract.ReservedModel> modelProvider,
            Provider<ReservedContract.ReservedView> viewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<Application> mApplicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> mAppManagerProvider) {
        // The model and view are resolved before the constructor call. The constructor therefore
        // runs before any field below is assigned, and it cannot rely on the error handler,
        // application, image loader or app manager.
        ReturnResidenceDetailPresenter instance =
                new ReturnResidenceDetailPresenter(modelProvider.get(), viewProvider.get());
        // Injection runs in the order error handler, application, image loader, app manager.
        ReturnResidenceDetailPresenter_MembersInjector.injectMErrorHandler(
                instance, mErrorHandlerProvider.get());
        ReturnResidenceDetailPresenter_MembersInjector.injectMApplication(
                instance, mApplicationProvider.get());
        // Unlike the other three setters, this one is named injectMImageLoader. Its argument still
        // comes from imageLoaderProvider.
        ReturnResidenceDetailPresenter_MembersInjector.injectMImageLoader(
                instance, imageLoaderProvider.get());
        ReturnResidenceDetailPresenter_MembersInjector.injectMAppManager(
                instance, mAppManagerProvider.get());
        return instance;
    }

    /**
     * Static entry point that wraps the providers without calling any of them, so every lookup
     * waits until get().
     */
    public static ReturnResidenceDetailPresenterFactory create(
            Provider<ReservedContract.ReservedModel> modelProvider,
            Provider<ReservedContract.ReservedView> viewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<Application> mApplicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> mAppManagerProvider) {
        return new ReturnResidenceDetailPresenterFactory(
                modelProvider,
                viewProvider,
                mErrorHandlerProvider,
                mApplicationProvider,
                imageLoaderProvider,
                mAppManagerProvider);
    }
}
