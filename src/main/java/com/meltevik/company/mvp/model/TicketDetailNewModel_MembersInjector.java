/*
 * Sets the Gson and Application fields of a TicketDetailNewModel that was already built. The
 * stored providers are only read inside injectMembers, which passes their values to the two static
 * setters. TicketDetailNewModel_Factory calls the same setters with values it fetches itself.
 */
package com.meltevik.company.mvp.model;

import android.app.Application;

import dagger.MembersInjector;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class TicketDetailNewModel_MembersInjector implements MembersInjector<TicketDetailNewModel> {
  private final Provider<Gson> mGsonProvider;
  private final Provider<Application> mApplicationProvider;

  public TicketDetailNewModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<TicketDetailNewModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new TicketDetailNewModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(TicketDetailNewModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns straight to the field with no checks, so a null value or a second call simply
   * overwrites it.
   */
  public static void injectMGson(TicketDetailNewModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(TicketDetailNewModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
