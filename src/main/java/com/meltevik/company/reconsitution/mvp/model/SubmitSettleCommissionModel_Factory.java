/*
 * Produces a ready SubmitSettleCommissionModel in two stages. get delegates to provideInstance,
 * which passes a repository manager to the constructor and then sets the Gson and Application
 * fields through the static setters of SubmitSettleCommissionModel_MembersInjector. create wraps
 * the three providers so the factory can be handed around. newSubmitSettleCommissionModel runs
 * only the constructor and sets neither field.
 */
package com.meltevik.company.reconsitution.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class SubmitSettleCommissionModel_Factory implements Factory<SubmitSettleCommissionModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SubmitSettleCommissionModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SubmitSettleCommissionModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Each call asks all three providers again and builds a new model with the new operator, so this
   * class caches no instance.
   */
  public static SubmitSettleCommissionModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction comes first, so anything the model's constructor does runs before mGson and
    // mApplication are assigned on the next two lines and cannot rely on them.
    SubmitSettleCommissionModel instance = new SubmitSettleCommissionModel(repositoryManagerProvider.get());
    SubmitSettleCommissionModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SubmitSettleCommissionModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SubmitSettleCommissionModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SubmitSettleCommissionModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /** Proxies {@link SubmitSettleCommissionModel#SubmitSettleCommissionModel(IRepositoryManager)}. */
  public static SubmitSettleCommissionModel newSubmitSettleCommissionModel(IRepositoryManager repositoryManager) {
    return new SubmitSettleCommissionModel(repositoryManager);
  }
}
