/*
 * Each get call runs provideInstance with the providers kept from construction, so every call
 * yields a new AchieveModel. Its member fields are set through the static setters of
 * AchieveModel_MembersInjector rather than through an injector object, and the static helpers give
 * either a configured factory or a bare model.
 */
package com.meltevik.company.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

/**
 * Dagger factory for AchieveModel. It builds the model from the repository manager provider and then sets its Gson
 * and Application fields.
 */
public final class AchieveModel_Factory implements Factory<AchieveModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public AchieveModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public AchieveModel get() {
        // The providers are queried again on each call. Whether the dependencies are shared
        // objects depends on how those providers are scoped.
        return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    public static AchieveModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        // The constructor runs first because the field setters below need an existing instance to
        // write into.
        AchieveModel instance = new AchieveModel(repositoryManagerProvider.get());
        AchieveModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        AchieveModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static AchieveModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new AchieveModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Builds the model without calling the field setters, so Gson and Application are left for the
     * caller to set, for example with the members injector.
     */
    public static AchieveModel newAchieveModel(IRepositoryManager repositoryManager) {
        return new AchieveModel(repositoryManager);
    }
}
