/*
 * Fills in the Gson and Application fields of a TicketListNewModel after construction.
 * injectMembers pulls one value from each provider given at construction and stores it through the
 * matching static setter. Those setters are also used by TicketListNewModel_Factory with values it
 * fetches itself.
 */
package com.meltevik.company.mvp.model;

import android.app.Application;

import dagger.MembersInjector;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class TicketListNewModel_MembersInjector implements MembersInjector<TicketListNewModel> {
  private final Provider<Gson> mGsonProvider;
  private final Provider<Application> mApplicationProvider;

  public TicketListNewModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<TicketListNewModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new TicketListNewModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(TicketListNewModel instance) {
    // Gson is fetched and set before Application, so if the Application provider throws, mGson is
    // already written.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(TicketListNewModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(TicketListNewModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
