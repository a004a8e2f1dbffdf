/*
 * Supplies TicketDetailNewModel objects: provideInstance constructs one from the repository
 * manager and then sets its Gson and Application fields with the static setters of
 * TicketDetailNewModel_MembersInjector. get() passes the three stored providers to
 * provideInstance, and create is the static way to build the factory itself.
 */
package com.meltevik.company.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class TicketDetailNewModel_Factory implements Factory<TicketDetailNewModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TicketDetailNewModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public TicketDetailNewModel get() {
    // No caching happens here; every get() builds and returns a new model.
    return provideInstance(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static TicketDetailNewModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Providers are read in the order repository manager, Gson, Application; the first that throws
    // stops the build.
    TicketDetailNewModel instance = new TicketDetailNewModel(repositoryManagerProvider.get());
    TicketDetailNewModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    TicketDetailNewModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static TicketDetailNewModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new TicketDetailNewModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * For callers that supply the manager themselves; the Gson and Application fields are not set.
   */
  public static TicketDetailNewModel newTicketDetailNewModel(IRepositoryManager repositoryManager) {
    return new TicketDetailNewModel(repositoryManager);
  }
}
