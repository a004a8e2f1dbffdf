/*
 * Builds ProjectSignNewPresenter instances under Dagger's Factory contract from six Providers kept
 * in final fields. get() calls createPresenter, which forwards the stored Providers to the static
 * newInstance. newInstance fetches one value from each Provider and constructs the presenter from
 * the model and the view. It then passes the error handler, application, image loader and app
 * manager to the static methods of ProjectSignNewPresenterMembersInjector, in that order. No
 * presenter is cached, so each get() creates a new one with newly requested dependencies.
 */
package com.meltevik.company.mvp.presenter;

import android.app.Application;

import com.meltevik.company.mvp.contract.ProjectSignNewContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ProjectSignNewPresenterFactory implements Factory<ProjectSignNewPresenter> {
    private final Provider<ProjectSignNewContract.ProjectSignNewModel2> model;

    private final Provider<ProjectSignNewContract.ProjectSignNewView> view;

    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<Application> mApplicationProvider;

    private final Provider<ImageLoader> imageLoader;

    private final Provider<AppManager> mAppManagerProvider;

    /**
     * Returns a new presenter on every call; any single-instance behaviour would have to come from
     * outside this factory.
     */
    @Override
    public ProjectSignNewPresenter get() {
        return createPresenter();
    }

    public ProjectSignNewPresenterFactory(
            Provider<ProjectSignNewContract.ProjectSignNewModel2> model,
            Provider<ProjectSignNewContract.ProjectSignNewView> view,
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

    public ProjectSignNewPresenter createPresenter() {
        return newInstance(model, view, mErrorHandlerProvider, mApplicationProvider, imageLoader, mAppManagerProvider);
    }

    /**
     * Takes Providers, not values, so even a direct call performs one get() on each of the six
     * Providers.
     */
    public static ProjectSignNewPresenter newInstance(
            Provider<ProjectSignNewContract.ProjectSignNewModel2> model,
            Provider<ProjectSignNewContract.ProjectSignNewView> view,
            Provider<RxErrorHandler> errorHandler,
            Provider<Application> application,
            Provider<ImageLoader> imageLoader,
            Provider<AppManager> appManager) {
        // Only the model and the view reach the constructor. The four injected fields are written
        // afterwards, so they are unset while the constructor runs.
        ProjectSignNewPresenter projectSignNewPresenter =
                new ProjectSignNewPresenter(model.get(), view.get());
        ProjectSignNewPresenterMembersInjector.injectErrorHandler(projectSignNewPresenter, errorHandler.get());
        ProjectSignNewPresenterMembersInjector.injectApplication(projectSignNewPresenter, application.get());
        ProjectSignNewPresenterMembersInjector.injectImageLoader(projectSignNewPresenter, imageLoader.get());
        ProjectSignNewPresenterMembersInjector.injectAppManager(projectSignNewPresenter, appManager.get());
        return projectSignNewPresenter;
    }

    /**
     * Just stores the six Providers in a new factory; none is queried until get().
     */
    public static ProjectSignNewPresenterFactory create(
            Provider<ProjectSignNewContract.ProjectSignNewModel2> model,
            Provider<ProjectSignNewContract.ProjectSignNewView> view,
            Provider<RxErrorHandler> errorHandler,
            Provider<Application> application,
            Provider<ImageLoader> imageLoader,
            Provider<AppManager> appManager) {
        return new ProjectSignNewPresenterFactory(
                model, view, errorHandler, application, imageLoader, appManager);
    }
}
