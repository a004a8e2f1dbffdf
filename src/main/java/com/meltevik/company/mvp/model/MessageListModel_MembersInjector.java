/*
 * Sets the Gson and Application fields on a MessageListModel that already exists. injectMembers
 * reads both providers and passes the values to two static setters, and MessageListModel_Factory
 * calls the same setters right after construction.
 */
package com.meltevik.company.mvp.model;

import android.app.Application;

import dagger.MembersInjector;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class MessageListModel_MembersInjector implements MembersInjector<MessageListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MessageListModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MessageListModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new MessageListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MessageListModel instance) {
    // Each call fetches from the providers again and overwrites the current field values, Gson
    // first and then Application.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(MessageListModel instance, Gson mGson) {
    // Assigns the field directly, so it must stay non-final and reachable from this package for
    // this class to compile.
    instance.mGson = mGson;
  }

  public static void injectMApplication(MessageListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
