/*
 * Completes an existing UploadInvoicesCommissionDetailModel by writing a Gson and an Application
 * into its fields. The static setters serve the factory directly after construction, and
 * injectMembers fetches values from the stored providers for instances built elsewhere.
 */
package com.meltevik.company.reconsitution.mvp.model;

import android.app.Application;

import dagger.MembersInjector;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class UploadInvoicesCommissionDetailModel_MembersInjector implements MembersInjector<UploadInvoicesCommissionDetailModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public UploadInvoicesCommissionDetailModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<UploadInvoicesCommissionDetailModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new UploadInvoicesCommissionDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(UploadInvoicesCommissionDetailModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Reaches into the model's field without any accessor. The field therefore has to be visible
   * within this package, and each call overwrites whatever value was there before.
   */
  public static void injectMGson(
      UploadInvoicesCommissionDetailModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      UploadInvoicesCommissionDetailModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
