/*
 * Builds UploadInvoicesModel objects. get forwards the stored providers to provideInstance, which
 * constructs the model from a repository manager and then injects Gson and Application with
 * UploadInvoicesModel_MembersInjector. create packages the providers into a factory, and
 * newUploadInvoicesModel offers construction alone with the two fields not set by this code.
 */
package com.meltevik.company.reconsitution.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class UploadInvoicesModel_Factory implements Factory<UploadInvoicesModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public UploadInvoicesModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public UploadInvoicesModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static UploadInvoicesModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The model exists before its fields are filled. Swapping these steps is impossible, because
    // the setters need the instance they write into.
    UploadInvoicesModel instance = new UploadInvoicesModel(repositoryManagerProvider.get());
    UploadInvoicesModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    UploadInvoicesModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static UploadInvoicesModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new UploadInvoicesModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /** Proxies {@link UploadInvoicesModel#UploadInvoicesModel(IRepositoryManager)}. */
  public static UploadInvoicesModel newUploadInvoicesModel(IRepositoryManager repositoryManager) {
    return new UploadInvoicesModel(repositoryManager);
  }
}
