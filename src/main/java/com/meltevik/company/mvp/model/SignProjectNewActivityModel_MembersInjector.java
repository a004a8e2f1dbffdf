/*
 * Injects Gson and Application into a SignProjectNewActivityModel after it is constructed.
 * injectMembers draws one value from each stored provider and passes it to a static setter. The
 * factory for this model calls those setters directly instead of going through a provider-holding
 * instance.
 */
package com.meltevik.company.mvp.model;

import android.app.Application;

import dagger.MembersInjector;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class SignProjectNewActivityModel_MembersInjector implements MembersInjector<SignProjectNewActivityModel> {
  private final Provider<Gson> mGsonProvider;
  private final Provider<Application> mApplicationProvider;

  public SignProjectNewActivityModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SignProjectNewActivityModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SignProjectNewActivityModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SignProjectNewActivityModel instance) {
    // Each call fetches new values, so repeated injection replaces whatever the fields held
    // before.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SignProjectNewActivityModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SignProjectNewActivityModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
