/*
 * Completes a PayCommissionNewModel that already exists by writing its Gson and Application fields
 * from two providers. The static setters are shared with PayCommissionNewModel_Factory, which
 * calls them immediately after construction.
 */
package com.meltevik.company.mvp.model;

import android.app.Application;

import dagger.MembersInjector;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class PayCommissionNewModel_MembersInjector
    implements MembersInjector<PayCommissionNewModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PayCommissionNewModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PayCommissionNewModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new PayCommissionNewModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PayCommissionNewModel instance) {
    // Provider values are fetched at call time and written Gson first, so repeated calls overwrite
    // the fields with whatever the providers return then.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(PayCommissionNewModel instance, Gson mGson) {
    // Direct assignment into the instance; mGson must be non-final and visible to this package,
    // and a null instance throws NullPointerException.
    instance.mGson = mGson;
  }

  public static void injectMApplication(PayCommissionNewModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
