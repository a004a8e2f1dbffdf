/*
 * Builds LoginModel objects for Dagger. get forwards the three providers stored by the constructor
 * to provideInstance, which creates the model from a repository manager and then sets Gson and
 * Application through the static setters of LoginModel_MembersInjector.
 */
package com.meltevik.company.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class LoginModel_Factory implements Factory<LoginModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public LoginModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public LoginModel get() {
        // Each call produces a new LoginModel; whether its dependencies are shared is up to the
        // providers.
        return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    public static LoginModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        // The setters write into an existing object, so construction must come first.
        LoginModel instance = new LoginModel(repositoryManagerProvider.get());
        LoginModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        LoginModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static LoginModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        // Only stores the providers; nothing is built until get is called.
        return new LoginModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    public static LoginModel newLoginModel(IRepositoryManager repositoryManager) {
        // Returns the model without Gson or Application set by this method.
        return new LoginModel(repositoryManager);
    }
}
