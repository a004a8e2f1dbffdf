/*
 * Sets mGson and mApplication on an UploadImageModel that already exists. The factory uses the
 * static setters one field at a time, while injectMembers pulls both values from the providers
 * captured at creation.
 */
package com.meltevik.company.reconsitution.mvp.model;

import android.app.Application;

import dagger.MembersInjector;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class UploadImageModel_MembersInjector implements MembersInjector<UploadImageModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public UploadImageModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<UploadImageModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new UploadImageModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(UploadImageModel instance) {
    // A fresh get on each provider per call means the values injected follow the providers'
    // bindings rather than anything held in this object.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(UploadImageModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      UploadImageModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
