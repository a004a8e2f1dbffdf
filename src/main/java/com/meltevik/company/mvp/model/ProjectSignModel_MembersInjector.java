/*
 * Writes the Gson and Application fields into a ProjectSignModel that has already been built.
 * injectMembers resolves both providers and calls the static setters, which
 * ProjectSignModel_Factory also calls right after construction.
 */
package com.meltevik.company.mvp.model;

import android.app.Application;

import dagger.MembersInjector;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class ProjectSignModel_MembersInjector implements MembersInjector<ProjectSignModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ProjectSignModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ProjectSignModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ProjectSignModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ProjectSignModel instance) {
    // Providers are read again on every call, and the fields are overwritten, Gson before
    // Application.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ProjectSignModel instance, Gson mGson) {
    // A plain field write, so the field must stay non-final and reachable from this package for
    // the assignment to compile.
    instance.mGson = mGson;
  }

  public static void injectMApplication(ProjectSignModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
