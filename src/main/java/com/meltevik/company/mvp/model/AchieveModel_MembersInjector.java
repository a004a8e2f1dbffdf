/*
 * Writes Gson and Application into an existing AchieveModel. injectMembers pulls both from the
 * stored providers, while the static setters also serve AchieveModel_Factory with values it
 * obtains itself.
 */
package com.meltevik.company.mvp.model;

import android.app.Application;

import dagger.MembersInjector;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class AchieveModel_MembersInjector implements MembersInjector<AchieveModel> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public AchieveModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<AchieveModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new AchieveModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(AchieveModel instance) {
        // Gson is set before Application. Each call queries the providers again and overwrites any
        // values already on the instance.
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static void injectMGson(AchieveModel instance, Gson mGson) {
        // Assigns the field directly with no null check, so the field cannot be private in
        // AchieveModel.
        instance.mGson = mGson;
    }

    public static void injectMApplication(AchieveModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
