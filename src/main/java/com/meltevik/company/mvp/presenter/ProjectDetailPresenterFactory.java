/*
 * Builds ProjectDetailPresenter instances from Providers for a model, a view and an
 * RxErrorHandler. get() and createPresenter both route to provideInstance. provideInstance builds
 * the presenter from the model and the view, then sets the error handler through
 * ProjectDetailPresenterMembersInjector. newInstance only constructs the presenter and skips that
 * injection.
 */
package com.meltevik.company.mvp.presenter;

import com.meltevik.company.mvp.contract.ProjectCommissionerContract;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new ProjectDetailPresenter on every get() from the providers it was created with.
 */
public final class ProjectDetailPresenterFactory implements Factory<ProjectDetailPresenter> {
    private Provider<ProjectCommissionerContract.ProjectCommissionerModel> model;

    private Provider<ProjectCommissionerContract.ProjectCommissionerView> view;

    private Provider<RxErrorHandler> mErrorHandlerProvider;

    public ProjectDetailPresenterFactory(
            Provider<ProjectCommissionerContract.ProjectCommissionerModel> model,
            Provider<ProjectCommissionerContract.ProjectCommissionerView> view,
            Provider<RxErrorHandler> mErrorHandlerProvider) {
        this.model = model;
        this.view = view;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
    }

    /**
     * Wraps the three Providers without calling them; nothing is fetched until get().
     */
    public static ProjectDetailPresenterFactory create(
            Provider<ProjectCommissionerContract.ProjectCommissionerModel> model,
            Provider<ProjectCommissionerContract.ProjectCommissionerView> view,
            Provider<RxErrorHandler> mErrorHandlerProvider) {
        return new ProjectDetailPresenterFactory(model, view, mErrorHandlerProvider);
    }

    @Override
    public ProjectDetailPresenter get() {
        return createPresenter();
    }

    public ProjectDetailPresenter createPresenter() {
        return provideInstance(model, view, mErrorHandlerProvider);
    }

    /**
     * Calls each Provider's get() once. The error handler is attached after construction, so the
     * constructor runs before mErrorHandler is set.
     */
    public static ProjectDetailPresenter provideInstance(
            Provider<ProjectCommissionerContract.ProjectCommissionerModel> model,
            Provider<ProjectCommissionerContract.ProjectCommissionerView> view,
            Provider<RxErrorHandler> errorHandler) {
        ProjectDetailPresenter projectDetailPresenter =
                new ProjectDetailPresenter(model.get(), view.get());
        ProjectDetailPresenterMembersInjector.injectErrorHandler(
                projectDetailPresenter, errorHandler.get());
        return projectDetailPresenter;
    }

    /**
     * Unlike provideInstance, this does not set mErrorHandler. A caller who uses it must call
     * ProjectDetailPresenterMembersInjector.injectErrorHandler itself if the presenter needs the
     * handler.
     */
    public static ProjectDetailPresenter newInstance(
            ProjectCommissionerContract.ProjectCommissionerModel model,
            ProjectCommissionerContract.ProjectCommissionerView view) {
        return new ProjectDetailPresenter(model, view);
    }
}
