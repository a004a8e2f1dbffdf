/*
 * Creates ProjectSignPresenter objects under Dagger's Factory contract, using six Providers held
 * in final fields. A get() call runs createPresenter, which hands the stored Providers to the
 * static newInstance. There the model and the view are fetched and passed to the constructor. The
 * error handler, application, image loader and app manager are then fetched and set, in that
 * order, through ProjectSignPresenterMembersInjector. Nothing is kept between calls, so each get()
 * builds a new presenter and fetches new values from all six Providers.
 */
package com.meltevik.company.mvp.presenter;

import android.app.Application;

import com.meltevik.company.mvp.contract.ProjectSignContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ProjectSignPresenterFactory implements Factory<ProjectSignPresenter> {
    private final Provider<ProjectSignContract.ProjectSignModel2> model;

    private final Provider<ProjectSignContract.ProjectSignView> view;

    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<Application> mApplicationProvider;

    private final Provider<ImageLoader> imageLoader;

    private final Provider<AppManager> mAppManagerProvider;

    /**
     * No caching here; every call builds a separate presenter, so any scoping belongs to the
     * caller.
     */
    @Override
    public ProjectSignPresenter get() {
        return createPresenter();
    }

    public ProjectSignPresenterFactory(
            Provider<ProjectSignContract.ProjectSignModel2> model,
            Provider<ProjectSignContract.ProjectSignView> view,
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

    public ProjectSignPresenter createPresenter() {
        return newInstance(model, view, mErrorHandlerProvider, mApplicationProvider, imageLoader, mAppManagerProvider);
    }

    /**
     * Accepts Providers instead of resolved values, so a direct call still triggers exactly one
     * get() per Provider.
     */
    public static ProjectSignPresenter newInstance(
            Provider<ProjectSignContract.ProjectSignModel2> model,
            Provider<ProjectSignContract.ProjectSignView> view,
            Provider<RxErrorHandler> errorHandler,
            Provider<Application> application,
            Provider<ImageLoader> imageLoader,
            Provider<AppManager> appManager) {
        // The constructor receives only the model and the view. The remaining four fields are
        // injected after it returns, so the constructor must not rely on them.
        ProjectSignPresenter projectSignPresenter =
                new ProjectSignPresenter(model.get(), view.get());
        ProjectSignPresenterMembersInjector.injectErrorHandler(projectSignPresenter, errorHandler.get());
        ProjectSignPresenterMembersInjector.injectApplication(projectSignPresenter, application.get());
        ProjectSignPresenterMembersInjector.injectImageLoader(projectSignPresenter, imageLoader.get());
        ProjectSignPresenterMembersInjector.injectAppManager(projectSignPresenter, appManager.get());
        return projectSignPresenter;
    }

    /**
     * Wraps the six Providers without resolving them; values are first requested on get().
     */
    public static ProjectSignPresenterFactory create(
            Provider<ProjectSignContract.ProjectSignModel2> model,
            Provider<ProjectSignContract.ProjectSignView> view,
            Provider<RxErrorHandler> errorHandler,
            Provider<Application> application,
            Provider<ImageLoader> imageLoader,
            Provider<AppManager> appManager) {
        return new ProjectSignPresenterFactory(
                model, view, errorHandler, application, imageLoader, appManager);
    }
}
