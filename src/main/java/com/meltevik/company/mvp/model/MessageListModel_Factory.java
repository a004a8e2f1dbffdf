/*
 * Creates MessageListModel objects on demand for Dagger. The three providers are captured once and
 * resolved only inside get(), so their values are fetched for each model rather than when the
 * graph is wired. Each model is built through its one-argument constructor and then has its Gson
 * and Application fields set by MessageListModel_MembersInjector's static setters.
 */
package com.meltevik.company.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class MessageListModel_Factory implements Factory<MessageListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MessageListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MessageListModel get() {
    // Every call yields a new MessageListModel; this factory keeps no instance between calls.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static MessageListModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction comes before both field writes, so the MessageListModel constructor must not
    // depend on mGson or mApplication.
    MessageListModel instance = new MessageListModel(repositoryManagerProvider.get());
    MessageListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MessageListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MessageListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MessageListModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor-only path: neither the Gson nor the Application field is assigned here, which
   * leaves that step to the caller.
   */
  public static MessageListModel newMessageListModel(IRepositoryManager repositoryManager) {
    return new MessageListModel(repositoryManager);
  }
}
