/*
 * Provides PayCommissionNewModel objects to Dagger. The factory stores its three providers and
 * resolves them only inside get(), so each call constructs a new model from the current repository
 * manager. Gson and Application are then written through PayCommissionNewModel_MembersInjector's
 * static setters, the same ones its injectMembers uses.
 */
package com.meltevik.company.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class PayCommissionNewModel_Factory implements Factory<PayCommissionNewModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PayCommissionNewModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PayCommissionNewModel get() {
    // Shares one construction path with static callers, and no instance is kept between calls.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static PayCommissionNewModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor completes before either field is assigned, so PayCommissionNewModel's
    // constructor cannot depend on mGson or mApplication.
    PayCommissionNewModel instance = new PayCommissionNewModel(repositoryManagerProvider.get());
    PayCommissionNewModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PayCommissionNewModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PayCommissionNewModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PayCommissionNewModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor-only path: neither injected field is set here, so the caller must complete
   * injection, for example through PayCommissionNewModel_MembersInjector.injectMembers.
   */
  public static PayCommissionNewModel newPayCommissionNewModel(IRepositoryManager repositoryManager) {
    return new PayCommissionNewModel(repositoryManager);
  }
}
