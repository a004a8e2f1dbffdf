/*
 * Creates OrgInfoModel objects for Dagger, with each get() call resolving the three providers
 * afresh. The repository manager goes into the constructor, and Gson and Application are then
 * assigned through OrgInfoModel_MembersInjector's static setters, so the constructor and the field
 * writes never run in the opposite order.
 */
package com.meltevik.company.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class OrgInfoModel_Factory implements Factory<OrgInfoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public OrgInfoModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public OrgInfoModel get() {
    // Nothing is memoised: each request constructs a fresh OrgInfoModel.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static OrgInfoModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Both fields are written only after this line, so the OrgInfoModel constructor has no access
    // to the injected Gson or Application.
    OrgInfoModel instance = new OrgInfoModel(repositoryManagerProvider.get());
    OrgInfoModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    OrgInfoModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static OrgInfoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new OrgInfoModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model without injecting its fields; a caller using this path must assign Gson and
   * Application itself.
   */
  public static OrgInfoModel newOrgInfoModel(IRepositoryManager repositoryManager) {
    return new OrgInfoModel(repositoryManager);
  }
}
