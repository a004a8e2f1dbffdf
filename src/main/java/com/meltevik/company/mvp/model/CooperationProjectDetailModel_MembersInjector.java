/*
 * Assigns Gson and Application to an existing CooperationProjectDetailModel. The values come from
 * the stored providers in injectMembers or from explicit arguments to the static setters, which
 * CooperationProjectDetailModel_Factory calls after construction.
 */
package com.meltevik.company.mvp.model;

import android.app.Application;

import dagger.MembersInjector;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class CooperationProjectDetailModel_MembersInjector implements MembersInjector<CooperationProjectDetailModel> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public CooperationProjectDetailModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<CooperationProjectDetailModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new CooperationProjectDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(CooperationProjectDetailModel instance) {
        // Both providers are queried on each call, and the new values replace whatever the
        // instance held.
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static void injectMGson(CooperationProjectDetailModel instance, Gson mGson) {
        // Direct assignment with no null check, which requires the field to be accessible here
        // rather than private.
        instance.mGson = mGson;
    }

    public static void injectMApplication(CooperationProjectDetailModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
