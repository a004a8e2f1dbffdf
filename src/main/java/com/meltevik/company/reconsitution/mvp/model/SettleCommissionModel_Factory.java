/*
 * Creates SettleCommissionModel objects for Dagger. The repository manager is passed to the
 * constructor, and the Gson and Application fields are then written by
 * SettleCommissionModel_MembersInjector's static setters. The providers are held from construction
 * and read only during a build.
 */
package com.meltevik.company.reconsitution.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class SettleCommissionModel_Factory implements Factory<SettleCommissionModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SettleCommissionModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
      // Stored as is; it is read only when get or provideInstance runs.
      this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SettleCommissionModel get() {
    // Every call yields a newly built model with freshly read dependencies.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static SettleCommissionModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor finishes before Gson and Application are injected, in that order.
    SettleCommissionModel instance = new SettleCommissionModel(repositoryManagerProvider.get());
    SettleCommissionModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SettleCommissionModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    // Any provider exception stops the build before this return.
    return instance;
  }

  public static SettleCommissionModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Wraps the providers without reading them.
    return new SettleCommissionModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static SettleCommissionModel newSettleCommissionModel(IRepositoryManager repositoryManager
  ) {
    // Builds without field injection, leaving mGson and mApplication to the caller.
    return new SettleCommissionModel(repositoryManager);
  }
}
