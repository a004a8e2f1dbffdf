/*
 * Sets mErrorHandler on an existing ProjectDetailPresenter in one of two ways. injectMembers takes
 * the value from the held Provider, and the static injectErrorHandler takes a given value; the
 * factory calls the static method directly. The field is assigned directly, so it must stay
 * visible within this package.
 */
package com.meltevik.company.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

public final class ProjectDetailPresenterMembersInjector
        implements dagger.MembersInjector<ProjectDetailPresenter> {
    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    public ProjectDetailPresenterMembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
    }

    public static dagger.MembersInjector<ProjectDetailPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider) {
        return new ProjectDetailPresenterMembersInjector(mErrorHandlerProvider);
    }

    @Override
    public void injectMembers(ProjectDetailPresenter instance) {
        injectErrorHandler(instance, mErrorHandlerProvider.get());
    }

    /**
     * A null handler is assigned as given, and a later call overwrites the earlier value.
     */
    public static void injectErrorHandler(ProjectDetailPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }
}
