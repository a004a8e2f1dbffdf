/*
 * Builds OrgInfoEditModel instances for the Dagger graph in two steps: the constructor receives
 * the repository manager, then the Gson and Application fields are written through
 * OrgInfoEditModel_MembersInjector's static setters. The providers are kept unresolved until get()
 * is called, and each call creates a new model.
 */
package com.meltevik.company.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class OrgInfoEditModel_Factory implements Factory<OrgInfoEditModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public OrgInfoEditModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public OrgInfoEditModel get() {
    // Routes through provideInstance so that the graph and direct callers build the model
    // identically; a new object is returned on each call.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static OrgInfoEditModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor finishes before the field setters run, so OrgInfoEditModel cannot use mGson
    // or mApplication while it is being constructed.
    OrgInfoEditModel instance = new OrgInfoEditModel(repositoryManagerProvider.get());
    OrgInfoEditModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    OrgInfoEditModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static OrgInfoEditModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new OrgInfoEditModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the constructor runs here; the Gson and Application fields are left for the caller to
   * set.
   */
  public static OrgInfoEditModel newOrgInfoEditModel(IRepositoryManager repositoryManager) {
    return new OrgInfoEditModel(repositoryManager);
  }
}
