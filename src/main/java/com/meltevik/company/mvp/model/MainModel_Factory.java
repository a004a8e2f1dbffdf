/*
 * Supplies MainModel objects to a Dagger graph by holding three providers and resolving them only
 * when get() runs, so every call fetches fresh provider values and returns a new model.
 * Construction is kept apart from field assignment, and the field writes go through the static
 * helpers in MainModel_MembersInjector, so the factory and the injector share one assignment path.
 */
package com.meltevik.company.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

/**
 * Builds a MainModel for Dagger by constructing it with the repository manager from IRepositoryManager, then
 * setting the Gson and Application fields.
 */
public final class MainModel_Factory implements Factory<MainModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MainModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MainModel get() {
    // Delegates to the static builder so that the graph and any direct caller follow the same
    // construction sequence; nothing is cached, so two calls give two distinct MainModel objects.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static MainModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // MainModel's constructor runs before mGson and mApplication are written below, so it cannot
    // rely on the injected values; only code that runs after provideInstance returns can.
    MainModel instance = new MainModel(repositoryManagerProvider.get());
    MainModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MainModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MainModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MainModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * This path is constructor-only: mGson and mApplication are not assigned here, so a caller using
   * it must set them, for example through MainModel_MembersInjector.injectMembers.
   */
  public static MainModel newMainModel(IRepositoryManager repositoryManager) {
    return new MainModel(repositoryManager);
  }
}
