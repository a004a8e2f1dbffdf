/*
 * Makes InvoiceInformationModel objects for Dagger. The repository manager is passed to the
 * constructor. The Gson and Application fields are then written by the static setters of
 * InvoiceInformationModel_MembersInjector. Providers are stored up front and read only when get or
 * provideInstance runs.
 */
package com.meltevik.company.reconsitution.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class InvoiceInformationModel_Factory implements Factory<InvoiceInformationModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public InvoiceInformationModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
      // Not validated here; a null provider fails when get is called.
      this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public InvoiceInformationModel get() {
    // Builds a new model on every call rather than returning a shared one.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static InvoiceInformationModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The model exists before injection, so its constructor sees neither Gson nor Application.
    InvoiceInformationModel instance = new InvoiceInformationModel(repositoryManagerProvider.get());
    InvoiceInformationModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    InvoiceInformationModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    // An exception from any provider stops the build before this return.
    return instance;
  }

  public static InvoiceInformationModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Only wraps the providers; reading them is left to get.
    return new InvoiceInformationModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static InvoiceInformationModel newInvoiceInformationModel(IRepositoryManager repositoryManager
  ) {
    // Skips both field writes; the caller is responsible for mGson and mApplication.
    return new InvoiceInformationModel(repositoryManager);
  }
}
