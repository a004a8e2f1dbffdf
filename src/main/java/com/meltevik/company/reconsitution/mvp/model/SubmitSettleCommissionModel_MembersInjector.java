/*
 * Assigns a Gson and an Application to an existing SubmitSettleCommissionModel.
 * SubmitSettleCommissionModel_Factory calls the two static setters right after construction, and
 * injectMembers does the same from its own stored providers.
 */
package com.meltevik.company.reconsitution.mvp.model;

import android.app.Application;

import dagger.MembersInjector;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class SubmitSettleCommissionModel_MembersInjector implements MembersInjector<SubmitSettleCommissionModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SubmitSettleCommissionModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SubmitSettleCommissionModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SubmitSettleCommissionModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SubmitSettleCommissionModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the field directly, so mGson must stay non-private and the model must stay in this
   * package. Making the field private or renaming it breaks both this setter and the factory that
   * calls it.
   */
  public static void injectMGson(SubmitSettleCommissionModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      SubmitSettleCommissionModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
