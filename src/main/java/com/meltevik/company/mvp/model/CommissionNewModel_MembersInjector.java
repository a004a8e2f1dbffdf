/*
 * Sets Gson and Application on an already built CommissionNewModel. injectMembers takes both from
 * the providers given at construction, and the static setters accept values from any caller,
 * including the factory.
 */
package com.meltevik.company.mvp.model;

import android.app.Application;

import dagger.MembersInjector;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class CommissionNewModel_MembersInjector implements MembersInjector<CommissionNewModel> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public CommissionNewModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<CommissionNewModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new CommissionNewModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(CommissionNewModel instance) {
        // Sets Gson first and then Application, fetching each anew and overwriting the current
        // field.
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static void injectMGson(CommissionNewModel instance, Gson mGson) {
        // There is no null check, so a null argument replaces the stored value as is.
        instance.mGson = mGson;
    }

    public static void injectMApplication(CommissionNewModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
