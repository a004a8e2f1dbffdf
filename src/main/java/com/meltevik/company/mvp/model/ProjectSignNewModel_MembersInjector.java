/*
 * Fills the Gson and Application fields of a ProjectSignNewModel that already exists, through
 * Dagger's MembersInjector interface. The two providers are held from construction, and
 * injectMembers asks each one for a value and hands it to the matching static setter. Callers may
 * also use those setters directly with their own values.
 */
package com.meltevik.company.mvp.model;

import android.app.Application;

import dagger.MembersInjector;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class ProjectSignNewModel_MembersInjector implements MembersInjector<ProjectSignNewModel> {
  private final Provider<Gson> mGsonProvider;
  private final Provider<Application> mApplicationProvider;

  public ProjectSignNewModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ProjectSignNewModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ProjectSignNewModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ProjectSignNewModel instance) {
    // Gson is set before Application, and each call fetches fresh values from the providers, so
    // injecting the same object twice overwrites both fields.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ProjectSignNewModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ProjectSignNewModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
