/*
 * Produces CommissionManagerNewModel objects. get hands the four providers stored by the
 * constructor to provideInstance, which builds the model from a repository manager and then writes
 * its fields through the static setters of CommissionManagerNewModel_MembersInjector. create wraps
 * a set of providers in a factory, and newCommissionManagerNewModel builds a model with none of
 * those fields set.
 */
package com.meltevik.company.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory for CommissionManagerNewModel. Unlike the Gson-based models, it injects an
 * RxErrorHandler, an AppManager and the Application.
 */
public final class CommissionManagerNewModel_Factory implements Factory<CommissionManagerNewModel> {
    /**
     * Supplies only the constructor argument; the other three providers feed the field setters.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<AppManager> mAppManagerProvider;

    private final Provider<Application> mApplicationProvider;

    public CommissionManagerNewModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mAppManagerProvider = mAppManagerProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public CommissionManagerNewModel get() {
        // Every call constructs a new model. Whether its dependencies are shared objects depends
        // on how the providers are scoped.
        return provideInstance(repositoryManagerProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
    }

    public static CommissionManagerNewModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider, Provider<Application> mApplicationProvider) {
        // The model has to exist before any of its fields can be written, so construction comes
        // first.
        CommissionManagerNewModel instance = new CommissionManagerNewModel(repositoryManagerProvider.get());
        // Injection order follows the MembersInjector: error handler, then AppManager, then Application.
        CommissionManagerNewModel_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
        CommissionManagerNewModel_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
        CommissionManagerNewModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static CommissionManagerNewModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider, Provider<Application> mApplicationProvider) {
        return new CommissionManagerNewModel_Factory(repositoryManagerProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
    }

    /**
     * No field setters run here, so the caller must set the error handler, AppManager and
     * Application if the model needs them.
     */
    public static CommissionManagerNewModel newCommissionManagerNewModel(IRepositoryManager repositoryManager) {
        return new CommissionManagerNewModel(repositoryManager);
    }
}
