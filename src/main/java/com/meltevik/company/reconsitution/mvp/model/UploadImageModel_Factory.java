/*
 * Creates UploadImageModel objects. get hands the stored providers to provideInstance, which
 * builds the model from a repository manager and then assigns Gson and Application through
 * UploadImageModel_MembersInjector. The static create and newUploadImageModel entry points let
 * callers either keep a factory or build a bare model whose two injected fields are left
 * unassigned.
 */
package com.meltevik.company.reconsitution.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class UploadImageModel_Factory implements Factory<UploadImageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public UploadImageModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public UploadImageModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static UploadImageModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The repository manager is the only constructor argument. The two later assignments depend on
    // this instance, so their order after construction is required.
    UploadImageModel instance = new UploadImageModel(repositoryManagerProvider.get());
    UploadImageModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    UploadImageModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static UploadImageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new UploadImageModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /** Proxies {@link UploadImageModel#UploadImageModel(IRepositoryManager)}. */
  public static UploadImageModel newUploadImageModel(IRepositoryManager repositoryManager) {
    return new UploadImageModel(repositoryManager);
  }
}
