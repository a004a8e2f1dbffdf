/*
 * Fills the Gson and Application fields of a SettleCommissionModel that already exists, using two
 * stored providers through injectMembers or the static per-field setters. Nothing here constructs
 * the model, so the instance has to be created first.
 */
package com.meltevik.company.reconsitution.mvp.model;

import android.app.Application;

import dagger.MembersInjector;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class SettleCommissionModel_MembersInjector implements MembersInjector<SettleCommissionModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SettleCommissionModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SettleCommissionModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SettleCommissionModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SettleCommissionModel instance) {
    // Gson is written before Application. Both providers are queried again on every call, so
    // whether repeated injections share the same objects depends only on how those providers are
    // bound.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SettleCommissionModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      SettleCommissionModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
