/*
 * Injects Gson and Application into an existing LoginModel. The values come either from the
 * providers stored here via injectMembers or from arguments to the static setters, which
 * LoginModel_Factory uses after construction.
 */
package com.meltevik.company.mvp.model;

import android.app.Application;

import dagger.MembersInjector;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class LoginModel_MembersInjector implements MembersInjector<LoginModel> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public LoginModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<LoginModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new LoginModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(LoginModel instance) {
        // Providers are queried on each call, and Gson is written before Application, replacing
        // prior values.
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static void injectMGson(LoginModel instance, Gson mGson) {
        // Direct field assignment with no null check; the field must not be private for this to
        // compile.
        instance.mGson = mGson;
    }

    public static void injectMApplication(LoginModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
