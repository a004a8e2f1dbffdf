/*
 * Creates SignProjectNewActivityModel objects in two stages: the repository manager is passed to
 * the constructor, and the Gson and Application values are then written into the object by
 * SignProjectNewActivityModel_MembersInjector. get() forwards its stored providers to
 * provideInstance, which builds a new model on every call.
 */
package com.meltevik.company.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class SignProjectNewActivityModel_Factory implements Factory<SignProjectNewActivityModel> {
  /**
   * Providers are stored rather than their values, so nothing is fetched until get() runs.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SignProjectNewActivityModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SignProjectNewActivityModel get() {
    return provideInstance(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static SignProjectNewActivityModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // If any provider throws, no instance is returned; a failure in the Gson or Application
    // provider happens after the constructor has already run.
    SignProjectNewActivityModel instance = new SignProjectNewActivityModel(repositoryManagerProvider.get());
    SignProjectNewActivityModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SignProjectNewActivityModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SignProjectNewActivityModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SignProjectNewActivityModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds without Gson or Application; those fields stay as the constructor leaves them.
   */
  public static SignProjectNewActivityModel newSignProjectNewActivityModel(
      IRepositoryManager repositoryManager) {
    return new SignProjectNewActivityModel(repositoryManager);
  }
}
