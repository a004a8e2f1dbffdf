/*
 * Completes an InvoiceInformationModel by filling its mGson and mApplication fields. injectMembers
 * obtains both values from its providers on each call. The static setters can also be called
 * directly, as the factory does.
 */
package com.meltevik.company.reconsitution.mvp.model;

import android.app.Application;

import dagger.MembersInjector;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class InvoiceInformationModel_MembersInjector implements MembersInjector<InvoiceInformationModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public InvoiceInformationModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<InvoiceInformationModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new InvoiceInformationModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(InvoiceInformationModel instance) {
    // Gson is set before Application; a repeated call fetches and overwrites both.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(InvoiceInformationModel instance, Gson mGson) {
    // The field is assigned directly from this class, so it cannot be private; null is stored too.
    instance.mGson = mGson;
  }

  public static void injectMApplication(InvoiceInformationModel instance, Application mApplication) {
    // Replaces any earlier Application reference on the instance.
    instance.mApplication = mApplication;
  }
}
