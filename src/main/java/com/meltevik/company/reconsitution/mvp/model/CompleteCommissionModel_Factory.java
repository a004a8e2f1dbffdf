/*
 * Assembles CompleteCommissionModel instances for Dagger. The model receives the repository
 * manager through its constructor, then has its Gson and Application fields written by
 * CompleteCommissionModel_MembersInjector. The providers are held from construction and read only
 * during a build.
 */
package com.meltevik.company.reconsitution.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class CompleteCommissionModel_Factory implements Factory<CompleteCommissionModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CompleteCommissionModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
      // The provider is kept as given; it is not read until a model is built.
      this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CompleteCommissionModel get() {
    // Each call yields a new model with freshly obtained dependencies.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CompleteCommissionModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The order is fixed: the constructor first, then Gson, then Application.
    CompleteCommissionModel instance = new CompleteCommissionModel(repositoryManagerProvider.get());
    CompleteCommissionModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CompleteCommissionModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    // Only a model that has passed both field writes reaches this return.
    return instance;
  }

  public static CompleteCommissionModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Captures the providers without triggering any of them.
    return new CompleteCommissionModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CompleteCommissionModel newCompleteCommissionModel(IRepositoryManager repositoryManager
  ) {
    // Builds with the repository manager alone, so mGson and mApplication are not set here.
    return new CompleteCommissionModel(repositoryManager);
  }
}
