/*
 * Fills the mGson and mApplication fields of an AddInvoiceInformationModel that already exists.
 * injectMembers reads both providers on every call and passes the values to the two static
 * setters. The factory also calls these setters directly with values it already holds.
 */
package com.meltevik.company.reconsitution.mvp.model;

import android.app.Application;

import dagger.MembersInjector;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class AddInvoiceInformationModel_MembersInjector implements MembersInjector<AddInvoiceInformationModel> {
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public AddInvoiceInformationModel_MembersInjector(
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<AddInvoiceInformationModel> create(
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new AddInvoiceInformationModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(AddInvoiceInformationModel instance) {
        // Gson is written before Application; calling again asks the providers again and
        // overwrites earlier values.
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static void injectMGson(AddInvoiceInformationModel instance, Gson mGson) {
        // Direct assignment, so the field must be visible from this package; a null argument is
        // stored as is.
        instance.mGson = mGson;
    }

    public static void injectMApplication(AddInvoiceInformationModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
