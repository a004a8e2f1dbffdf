/*
 * Completes a CommissionManagerNewModel after construction by writing three fields. injectMembers
 * draws each value from the matching provider held since construction. The public static setters
 * take values directly, which is how CommissionManagerNewModel_Factory reuses them with its own
 * providers.
 */
package com.meltevik.company.mvp.model;

import android.app.Application;

import dagger.MembersInjector;

import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the error handler, AppManager and Application fields on an existing CommissionManagerNewModel.
 */
public final class CommissionManagerNewModel_MembersInjector implements MembersInjector<CommissionManagerNewModel> {
    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<AppManager> mAppManagerProvider;

    private final Provider<Application> mApplicationProvider;

    public CommissionManagerNewModel_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider, Provider<Application> mApplicationProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mAppManagerProvider = mAppManagerProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<CommissionManagerNewModel> create(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider, Provider<Application> mApplicationProvider) {
        return new CommissionManagerNewModel_MembersInjector(mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(CommissionManagerNewModel instance) {
        // The order is error handler, then AppManager, then Application. Each call queries the
        // providers again and replaces any values already on the instance.
        injectMErrorHandler(instance, mErrorHandlerProvider.get());
        injectMAppManager(instance, mAppManagerProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static void injectMErrorHandler(CommissionManagerNewModel instance, RxErrorHandler mErrorHandler) {
        // Plain field assignment without a null check, so a null handler is stored as given.
        instance.mErrorHandler = mErrorHandler;
    }

    /**
     * The AppManager comes from mAppManagerProvider on each injection.
     */
    public static void injectMAppManager(CommissionManagerNewModel instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }

    public static void injectMApplication(CommissionManagerNewModel instance, Application mApplication) {
        // Like the other setters, this needs the field to be reachable from this class, so the
        // field cannot be private.
        instance.mApplication = mApplication;
    }
}
