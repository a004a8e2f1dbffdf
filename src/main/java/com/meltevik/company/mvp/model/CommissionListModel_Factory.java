/*
 * Supplies CommissionListModel objects for Dagger by constructing each one from a repository
 * manager and then setting its Gson and Application fields through the
 * CommissionListModel_MembersInjector static setters. get delegates to provideInstance with the
 * three providers captured at construction, and create wraps a set of providers into a new
 * factory.
 */
package com.meltevik.company.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class CommissionListModel_Factory implements Factory<CommissionListModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public CommissionListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public CommissionListModel get() {
        // A fresh model is built on every call. Whether the dependencies are shared depends on how
        // the providers are scoped.
        return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    public static CommissionListModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        // Construction must come before the setters, which write into this instance.
        CommissionListModel instance = new CommissionListModel(repositoryManagerProvider.get());
        CommissionListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        CommissionListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static CommissionListModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new CommissionListModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Skips field injection, so this method leaves Gson and Application unset.
     */
    public static CommissionListModel newCommissionListModel(IRepositoryManager repositoryManager) {
        return new CommissionListModel(repositoryManager);
    }
}
