/*
 * Wires CooperationProjectDetailModel for Dagger using three providers held in final fields.
 * provideInstance does the work for get and delegates field assignment to the static setters of
 * CooperationProjectDetailModel_MembersInjector. create builds a factory, and
 * newCooperationProjectDetailModel returns a bare model with no fields injected.
 */
package com.meltevik.company.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

/**
 * Dagger factory for CooperationProjectDetailModel. Every get() call builds a new instance from
 * the IRepositoryManager provider, then sets its Gson and Application fields.
 */
public final class CooperationProjectDetailModel_Factory implements Factory<CooperationProjectDetailModel> {
    /**
     * Only this provider feeds the constructor; the Gson and Application providers feed the
     * setters afterwards.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public CooperationProjectDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public CooperationProjectDetailModel get() {
        // Forwards the stored providers, so the result depends on what each provider returns at
        // call time.
        return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    public static CooperationProjectDetailModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        // The model must be constructed before the setter calls, because they assign fields on
        // this existing instance.
        CooperationProjectDetailModel instance = new CooperationProjectDetailModel(repositoryManagerProvider.get());
        CooperationProjectDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        CooperationProjectDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static CooperationProjectDetailModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        // Stores the providers only; no model is built until get runs.
        return new CooperationProjectDetailModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    public static CooperationProjectDetailModel newCooperationProjectDetailModel(IRepositoryManager repositoryManager) {
        // No setters run, so Gson and Application are left to the caller.
        return new CooperationProjectDetailModel(repositoryManager);
    }
}
