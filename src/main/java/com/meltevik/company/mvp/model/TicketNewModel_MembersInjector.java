/*
 * Assigns the Gson and Application fields of an existing TicketNewModel. injectMembers draws one
 * value from each provider it was built with and passes it to the matching static setter.
 * TicketNewModel_Factory uses those setters straight after construction.
 */
package com.meltevik.company.mvp.model;

import android.app.Application;

import dagger.MembersInjector;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class TicketNewModel_MembersInjector implements MembersInjector<TicketNewModel> {
  private final Provider<Gson> mGsonProvider;
  private final Provider<Application> mApplicationProvider;

  public TicketNewModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<TicketNewModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new TicketNewModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(TicketNewModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(TicketNewModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * A plain assignment to a field that must be reachable from this package, with no null check, so
   * a later call replaces the earlier value.
   */
  public static void injectMApplication(TicketNewModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
