/*
 * Creates TicketNewModel objects by calling the constructor with a repository manager and then
 * setting Gson and Application through TicketNewModel_MembersInjector. The providers given to the
 * constructor or to create are kept and only read when get() calls provideInstance, which builds a
 * fresh model each time.
 */
package com.meltevik.company.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class TicketNewModel_Factory implements Factory<TicketNewModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TicketNewModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public TicketNewModel get() {
    // Delegates to the static builder so both paths share one construction sequence.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static TicketNewModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Each provider is queried once per build, in the order repository manager, Gson, Application.
    TicketNewModel instance = new TicketNewModel(repositoryManagerProvider.get());
    TicketNewModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    TicketNewModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static TicketNewModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new TicketNewModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Leaves mGson and mApplication unset by this code; TicketNewModel_MembersInjector can fill them
   * when needed.
   */
  public static TicketNewModel newTicketNewModel(IRepositoryManager repositoryManager) {
    return new TicketNewModel(repositoryManager);
  }
}
