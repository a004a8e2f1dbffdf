/*
 * Produces TicketListNewModel instances ready for use: the repository manager is given to the
 * constructor, after which TicketListNewModel_MembersInjector's setters fill in Gson and
 * Application. The factory keeps its three providers and hands them to provideInstance on every
 * get(), so each call builds a separate model.
 */
package com.meltevik.company.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class TicketListNewModel_Factory implements Factory<TicketListNewModel> {
  /**
   * Held as a Provider so the manager is looked up only when a model is built, not when the
   * factory is created.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TicketListNewModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public TicketListNewModel get() {
    return provideInstance(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static TicketListNewModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Constructor arguments come first, because the field setters below need the finished object.
    TicketListNewModel instance = new TicketListNewModel(repositoryManagerProvider.get());
    TicketListNewModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    TicketListNewModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static TicketListNewModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new TicketListNewModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs the constructor only, so mGson and mApplication are not assigned, unlike the instances
   * from get().
   */
  public static TicketListNewModel newTicketListNewModel(IRepositoryManager repositoryManager) {
    return new TicketListNewModel(repositoryManager);
  }
}
