/*
 * Supplies CooperationProjectDetailNewModel objects through three final providers. get passes them
 * to provideInstance, which constructs the model and then calls the static setters of
 * CooperationProjectDetailNewModel_MembersInjector for Gson and Application. create only wraps
 * providers in a factory, and newCooperationProjectDetailNewModel returns a model with neither
 * field set.
 */
package com.meltevik.company.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

/**
 * Dagger factory for CooperationProjectDetailNewModel. Every get() call builds a new instance from
 * the IRepositoryManager provider, then sets its Gson and Application fields.
 */
public final class CooperationProjectDetailNewModel_Factory implements Factory<CooperationProjectDetailNewModel> {
    /**
     * Used only for the constructor argument; the other two providers are consumed by the setters.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public CooperationProjectDetailNewModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public CooperationProjectDetailNewModel get() {
        // Nothing is cached here, so repeated calls build separate models. Whether dependencies
        // are shared is decided by the providers.
        return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    public static CooperationProjectDetailNewModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        // Construction must come first because the setters below write into this instance.
        CooperationProjectDetailNewModel instance = new CooperationProjectDetailNewModel(repositoryManagerProvider.get());
        CooperationProjectDetailNewModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        CooperationProjectDetailNewModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static CooperationProjectDetailNewModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new CooperationProjectDetailNewModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    public static CooperationProjectDetailNewModel newCooperationProjectDetailNewModel(IRepositoryManager repositoryManager) {
        // Bypasses the setters, so the caller must assign Gson and Application if they are needed.
        return new CooperationProjectDetailNewModel(repositoryManager);
    }
}
