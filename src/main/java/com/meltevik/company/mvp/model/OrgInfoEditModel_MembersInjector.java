/*
 * Assigns the Gson and Application fields on an existing OrgInfoEditModel. injectMembers gets a
 * value from each stored provider and passes it to a static setter, and OrgInfoEditModel_Factory
 * uses the same setters right after it constructs a model.
 */
package com.meltevik.company.mvp.model;

import android.app.Application;

import dagger.MembersInjector;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class OrgInfoEditModel_MembersInjector implements MembersInjector<OrgInfoEditModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public OrgInfoEditModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<OrgInfoEditModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new OrgInfoEditModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(OrgInfoEditModel instance) {
    // Gson is set first and Application second; calling this again fetches fresh provider values
    // and overwrites the fields.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(OrgInfoEditModel instance, Gson mGson) {
    // A direct write into the instance, so the field has to stay non-final and visible within this
    // package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(OrgInfoEditModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
