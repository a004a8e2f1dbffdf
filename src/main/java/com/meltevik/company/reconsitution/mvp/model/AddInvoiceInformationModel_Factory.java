/*
 * Builds AddInvoiceInformationModel objects for Dagger in two steps. The repository manager goes
 * in through the constructor. The Gson and Application values are then written into the new
 * object's fields through the static setters of AddInvoiceInformationModel_MembersInjector. The
 * three providers are kept from construction and are read only when get or provideInstance runs.
 */
package com.meltevik.company.reconsitution.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class AddInvoiceInformationModel_Factory implements Factory<AddInvoiceInformationModel> {
    /**
     * Supplies the constructor argument; provideInstance reads it once for each model it builds.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public AddInvoiceInformationModel_Factory(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public AddInvoiceInformationModel get() {
        // Each call builds a fresh model from the held providers instead of caching one instance
        // in this factory.
        return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    public static AddInvoiceInformationModel provideInstance(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        // The constructor runs before both field writes, so code in the model's constructor still
        // sees mGson and mApplication unset.
        AddInvoiceInformationModel instance = new AddInvoiceInformationModel(repositoryManagerProvider.get());
        AddInvoiceInformationModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        AddInvoiceInformationModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        // If any provider throws, the exception propagates and the half-built model is never
        // returned.
        return instance;
    }

    public static AddInvoiceInformationModel_Factory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        // Only stores the providers, so nothing is read until get is called.
        return new AddInvoiceInformationModel_Factory(
                repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    public static AddInvoiceInformationModel newAddInvoiceInformationModel(
            IRepositoryManager repositoryManager) {
        // Skips field injection, so mGson and mApplication stay as the constructor leaves them.
        return new AddInvoiceInformationModel(repositoryManager);
    }
}
