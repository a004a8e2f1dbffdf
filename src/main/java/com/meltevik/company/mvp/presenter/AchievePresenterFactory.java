/*
 * Builds AchievePresenter instances under Dagger's Factory contract from six Providers held in
 * final fields. Each get() passes through createPresenter to newInstance. newInstance asks every
 * Provider once and builds the presenter from the model and the view. It then hands the error
 * handler, application, image loader and app manager to AchievePresenterMembersInjector, in that
 * order. Nothing is cached, so every get() yields a new presenter and calls get() again on each
 * Provider. The static create method only wraps the same six Providers in a new factory.
 */
package com.meltevik.company.mvp.presenter;

import android.app.Application;

import com.meltevik.company.mvp.contract.AchieveContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AchievePresenterFactory implements Factory<AchievePresenter> {
    private final Provider<AchieveContract.AchieveModel2> model;

    private final Provider<AchieveContract.AchieveView> view;

    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<Application> mApplicationProvider;

    private final Provider<ImageLoader> imageLoader;

    private final Provider<AppManager> mAppManagerProvider;

    /**
     * Delegates with no caching, so any scoping must come from whatever wraps this factory.
     */
    @Override
    public AchievePresenter get() {
        return createPresenter();
    }

    public AchievePresenterFactory(
            Provider<AchieveContract.AchieveModel2> model,
            Provider<AchieveContract.AchieveView> view,
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<Application> mApplicationProvider,
            Provider<ImageLoader> imageLoader,
            Provider<AppManager> mAppManagerProvider) {
        this.model = model;
        this.view = view;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.imageLoader = imageLoader;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    public AchievePresenter createPresenter() {
        return newInstance(model, view, mErrorHandlerProvider, mApplicationProvider, imageLoader, mAppManagerProvider);
    }

    /**
     * Takes Providers rather than values, so calling it directly still triggers one get() on each
     * of the six.
     */
    public static AchievePresenter newInstance(
            Provider<AchieveContract.AchieveModel2> model,
            Provider<AchieveContract.AchieveView> view,
            Provider<RxErrorHandler> errorHandler,
            Provider<Application> application,
            Provider<ImageLoader> imageLoader,
            Provider<AppManager> appManager) {
        // The constructor gets only the model and the view. The other four dependencies are set
        // after the object exists, so the presenter's constructor cannot use them.
        AchievePresenter achievePresenter =
                new AchievePresenter(model.get(), view.get());
        AchievePresenterMembersInjector.injectErrorHandler(achievePresenter, errorHandler.get());
        AchievePresenterMembersInjector.injectApplication(achievePresenter, application.get());
        AchievePresenterMembersInjector.injectImageLoader(achievePresenter, imageLoader.get());
        AchievePresenterMembersInjector.injectAppManager(achievePresenter, appManager.get());
        return achievePresenter;
    }

    /**
     * Stores the Providers without querying them; nothing is fetched until get() is called.
     */
    public static AchievePresenterFactory create(
            Provider<AchieveContract.AchieveModel2> model,
            Provider<AchieveContract.AchieveView> view,
            Provider<RxErrorHandler> errorHandler,
            Provider<Application> application,
            Provider<ImageLoader> imageLoader,
            Provider<AppManager> appManager) {
        return new AchievePresenterFactory(
                model, view, errorHandler, application, imageLoader, appManager);
    }
}
