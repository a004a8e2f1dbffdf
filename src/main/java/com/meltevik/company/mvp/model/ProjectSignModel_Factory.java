/*
 * Supplies ProjectSignModel instances to the Dagger graph by calling the constructor with the
 * repository manager and then setting Gson and Application through
 * ProjectSignModel_MembersInjector's static setters. Providers are held unresolved and read again
 * on every get() call, so each request produces its own model.
 */
package com.meltevik.company.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class ProjectSignModel_Factory implements Factory<ProjectSignModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ProjectSignModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ProjectSignModel get() {
    // Each call builds a new ProjectSignModel; this factory caches nothing.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ProjectSignModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The fields are written only after construction, so the ProjectSignModel constructor must not
    // use mGson or mApplication.
    ProjectSignModel instance = new ProjectSignModel(repositoryManagerProvider.get());
    ProjectSignModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ProjectSignModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ProjectSignModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ProjectSignModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * No field injection happens on this path, so the returned model still needs its Gson and
   * Application fields assigned by the caller.
   */
  public static ProjectSignModel newProjectSignModel(IRepositoryManager repositoryManager) {
    return new ProjectSignModel(repositoryManager);
  }
}
