/*
 * Sets the Gson and Application fields on an existing SignProjectModel. SignProjectModel_Factory
 * calls the two static setters right after construction, while injectMembers reads both providers
 * and applies them to any instance handed in.
 */
package com.meltevik.company.mvp.model;

import android.app.Application;

import dagger.MembersInjector;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class SignProjectModel_MembersInjector implements MembersInjector<SignProjectModel> {
  private final Provider<Gson> mGsonProvider;
  private final Provider<Application> mApplicationProvider;

  public SignProjectModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SignProjectModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SignProjectModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SignProjectModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the field directly, so mGson must be visible within this package; a null argument is
   * stored as is.
   */
  public static void injectMGson(SignProjectModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SignProjectModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
