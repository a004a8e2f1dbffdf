/*
 * Fills the Gson and Application fields of an existing CommissionListModel. The values come either
 * from the stored providers via injectMembers or from arguments to the static setters, which the
 * factory also uses.
 */
package com.meltevik.company.mvp.model;

import android.app.Application;

import dagger.MembersInjector;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class CommissionListModel_MembersInjector implements MembersInjector<CommissionListModel> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public CommissionListModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<CommissionListModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new CommissionListModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(CommissionListModel instance) {
        // Each injection asks both providers again, then overwrites the current Gson value and
        // then the Application value.
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static void injectMGson(CommissionListModel instance, Gson mGson) {
        // Direct field write with no null check; the target field must be visible to this class.
        instance.mGson = mGson;
    }

    public static void injectMApplication(CommissionListModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
