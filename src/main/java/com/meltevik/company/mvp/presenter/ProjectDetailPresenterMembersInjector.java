package com.meltevik.company.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * A static setter that writes straight into the presenter field, with no null check, so a null
 * handler is stored as it is.
 */
public final class ProjectDetailPresenterMembersInjector
        implements c.b_2<ProjectDetailPresenter> {

    public static void injectErrorHandler(ProjectDetailPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }
}
