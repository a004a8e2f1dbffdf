/*
 * Produces ProjectSignNewModel objects for Dagger. The factory holds three providers and resolves
 * them only when get() is called, so every request yields a new model built from the repository
 * manager. Once the constructor has returned, Gson and Application are assigned through
 * ProjectSignNewModel_MembersInjector's static setters, keeping field assignment apart from
 * construction.
 */
package com.meltevik.company.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class ProjectSignNewModel_Factory implements Factory<ProjectSignNewModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ProjectSignNewModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ProjectSignNewModel get() {
    // Uses the same static build sequence that outside callers can invoke, and retains no instance
    // between calls.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ProjectSignNewModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction precedes both field writes, so ProjectSignNewModel's constructor sees neither
    // injected value.
    ProjectSignNewModel instance = new ProjectSignNewModel(repositoryManagerProvider.get());
    ProjectSignNewModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ProjectSignNewModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ProjectSignNewModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ProjectSignNewModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only runs the constructor; Gson and Application are not assigned here, so the caller must set
   * them before relying on those fields.
   */
  public static ProjectSignNewModel newProjectSignNewModel(IRepositoryManager repositoryManager) {
    return new ProjectSignNewModel(repositoryManager);
  }
}
