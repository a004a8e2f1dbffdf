/*
 * Supplies UploadInvoicesCommissionDetailModel instances for dependency injection. Each get call
 * goes through provideInstance, which constructs the model with a repository manager and then
 * fills the Gson and Application fields via the static setters of the matching members injector.
 * create stores the three providers in a new factory. newUploadInvoicesCommissionDetailModel only
 * constructs the model.
 */
package com.meltevik.company.reconsitution.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class UploadInvoicesCommissionDetailModel_Factory implements Factory<UploadInvoicesCommissionDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public UploadInvoicesCommissionDetailModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public UploadInvoicesCommissionDetailModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static UploadInvoicesCommissionDetailModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Field injection has to follow this constructor call. Until the next two lines run, this code
    // has not set mGson or mApplication on the instance.
    UploadInvoicesCommissionDetailModel instance = new UploadInvoicesCommissionDetailModel(repositoryManagerProvider.get());
    UploadInvoicesCommissionDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    UploadInvoicesCommissionDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static UploadInvoicesCommissionDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new UploadInvoicesCommissionDetailModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /** Proxies {@link UploadInvoicesCommissionDetailModel#UploadInvoicesCommissionDetailModel(IRepositoryManager)}. */
  public static UploadInvoicesCommissionDetailModel newUploadInvoicesCommissionDetailModel(IRepositoryManager repositoryManager) {
    // Skips both setters, so a model made here carries only the repository manager passed in,
    // unless the caller injects the fields afterwards.
    return new UploadInvoicesCommissionDetailModel(repositoryManager);
  }
}
