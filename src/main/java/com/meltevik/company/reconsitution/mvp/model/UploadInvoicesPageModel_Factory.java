/*
 * Provides UploadInvoicesPageModel instances in two stages. get calls provideInstance, which
 * passes a repository manager into the constructor and then sets the Gson and Application fields
 * through UploadInvoicesPageModel_MembersInjector. create keeps the three providers inside a
 * factory, and newUploadInvoicesPageModel returns a constructed model without either field
 * assigned.
 */
package com.meltevik.company.reconsitution.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class UploadInvoicesPageModel_Factory implements Factory<UploadInvoicesPageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public UploadInvoicesPageModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public UploadInvoicesPageModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Queries every provider on each call and returns a newly built model, so two calls give two
   * separate objects even if the providers return shared values.
   */
  public static UploadInvoicesPageModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Only the repository manager reaches the constructor. Gson and Application arrive afterwards,
    // so the constructor cannot use them.
    UploadInvoicesPageModel instance = new UploadInvoicesPageModel(repositoryManagerProvider.get());
    UploadInvoicesPageModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    UploadInvoicesPageModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static UploadInvoicesPageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new UploadInvoicesPageModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /** Proxies {@link UploadInvoicesPageModel#UploadInvoicesPageModel(IRepositoryManager)}. */
  public static UploadInvoicesPageModel newUploadInvoicesPageModel(IRepositoryManager repositoryManager) {
    return new UploadInvoicesPageModel(repositoryManager);
  }
}
