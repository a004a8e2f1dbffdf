/*
 * Sets the Gson and Application fields of an OrgInfoModel after construction, using two providers
 * that are resolved at injection time. OrgInfoModel_Factory calls the same static setters, so
 * field assignment happens in one place for both paths.
 */
package com.meltevik.company.mvp.model;

import android.app.Application;

import dagger.MembersInjector;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class OrgInfoModel_MembersInjector implements MembersInjector<OrgInfoModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public OrgInfoModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<OrgInfoModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new OrgInfoModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(OrgInfoModel instance) {
    // Each call reads the providers again, so any earlier field values are replaced.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(OrgInfoModel instance, Gson mGson) {
    // The field is assigned directly, so it must remain non-final and package-accessible; a null
    // instance throws NullPointerException.
    instance.mGson = mGson;
  }

  public static void injectMApplication(OrgInfoModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
