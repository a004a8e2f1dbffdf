/*
 * Builds a fully prepared SignProjectModel: the repository manager goes through the constructor,
 * then Gson and Application are set on the new object through SignProjectModel_MembersInjector.
 * The three providers are kept from construction and read on every get(), so each call returns a
 * separate instance.
 */
package com.meltevik.company.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class SignProjectModel_Factory implements Factory<SignProjectModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SignProjectModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SignProjectModel get() {
    return provideInstance(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static SignProjectModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor runs before the field setters, so code in the constructor cannot yet see the
    // injected mGson or mApplication values.
    SignProjectModel instance = new SignProjectModel(repositoryManagerProvider.get());
    SignProjectModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SignProjectModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SignProjectModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SignProjectModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only runs the constructor, so mGson and mApplication are left as the constructor leaves them;
   * callers who need them can set them via SignProjectModel_MembersInjector.
   */
  public static SignProjectModel newSignProjectModel(IRepositoryManager repositoryManager) {
    return new SignProjectModel(repositoryManager);
  }
}
