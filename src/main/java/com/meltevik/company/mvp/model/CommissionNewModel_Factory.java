/*
 * Creates CommissionNewModel objects. The constructor keeps three providers, get forwards them to
 * provideInstance, and provideInstance builds the model from a repository manager before setting
 * its Gson and Application fields with the static setters of CommissionNewModel_MembersInjector.
 */
package com.meltevik.company.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class CommissionNewModel_Factory implements Factory<CommissionNewModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public CommissionNewModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public CommissionNewModel get() {
        // Returns a new instance on each call and queries each provider again.
        return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    public static CommissionNewModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        // Construction comes first because the setters below write into this object.
        CommissionNewModel instance = new CommissionNewModel(repositoryManagerProvider.get());
        CommissionNewModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        CommissionNewModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static CommissionNewModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        // Only stores the providers; no model is built until get is called.
        return new CommissionNewModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    public static CommissionNewModel newCommissionNewModel(IRepositoryManager repositoryManager) {
        // Builds the model without setting Gson or Application.
        return new CommissionNewModel(repositoryManager);
    }
}
