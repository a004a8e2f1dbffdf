/*
 * Writes Gson and Application into an UploadInvoicesModel already created.
 * UploadInvoicesModel_Factory calls the static setters, while injectMembers takes both values from
 * the providers given to create or the constructor.
 */
package com.meltevik.company.reconsitution.mvp.model;

import android.app.Application;

import dagger.MembersInjector;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class UploadInvoicesModel_MembersInjector implements MembersInjector<UploadInvoicesModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public UploadInvoicesModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<UploadInvoicesModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new UploadInvoicesModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(UploadInvoicesModel instance) {
    // Both values come from provider calls made at injection time, not at construction of this
    // injector, so later bindings take effect on each call.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(UploadInvoicesModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      UploadInvoicesModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
