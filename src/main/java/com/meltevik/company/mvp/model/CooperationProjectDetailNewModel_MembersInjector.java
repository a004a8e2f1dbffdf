/*
 * Writes Gson and Application onto an existing CooperationProjectDetailNewModel. The values come
 * from the stored providers in injectMembers or as arguments to the static setters, which
 * CooperationProjectDetailNewModel_Factory also calls after construction.
 */
package com.meltevik.company.mvp.model;

import android.app.Application;

import dagger.MembersInjector;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class CooperationProjectDetailNewModel_MembersInjector implements MembersInjector<CooperationProjectDetailNewModel> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public CooperationProjectDetailNewModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<CooperationProjectDetailNewModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new CooperationProjectDetailNewModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(CooperationProjectDetailNewModel instance) {
        // Fetches both values anew on every call, setting Gson before Application and overwriting
        // previous values.
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static void injectMGson(CooperationProjectDetailNewModel instance, Gson mGson) {
        // Stores the argument as given, null included; the field cannot be private for this direct
        // write to compile.
        instance.mGson = mGson;
    }

    public static void injectMApplication(CooperationProjectDetailNewModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
