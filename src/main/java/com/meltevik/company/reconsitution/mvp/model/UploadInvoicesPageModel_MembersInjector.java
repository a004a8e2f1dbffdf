/*
 * Puts a Gson and an Application into an UploadInvoicesPageModel that was built beforehand.
 * UploadInvoicesPageModel_Factory uses the static setters straight after construction, and
 * injectMembers performs both assignments from its stored providers.
 */
package com.meltevik.company.reconsitution.mvp.model;

import android.app.Application;

import dagger.MembersInjector;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class UploadInvoicesPageModel_MembersInjector implements MembersInjector<UploadInvoicesPageModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public UploadInvoicesPageModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<UploadInvoicesPageModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new UploadInvoicesPageModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(UploadInvoicesPageModel instance) {
    // Gson is injected first and Application second. Each call repeats the provider lookups and
    // overwrites any earlier values in the instance.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(UploadInvoicesPageModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      UploadInvoicesPageModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
