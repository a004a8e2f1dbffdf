/*
 * Turns LoginPresenter.getView into a Dagger Factory of UserContract.UserView: get delegates to
 * the static method, which asks the module and throws NullPointerException with the message shown
 * if it gets null.
 */
package com.meltevik.company.di.provider;

import com.meltevik.company.mvp.contract.UserContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the login view held by {@link LoginPresenter}.
 */
public final class ProvideHomeContractFactory implements Factory<UserContract.UserView> {
    private final LoginPresenter module;

    public ProvideHomeContractFactory(LoginPresenter module) {
        this.module = module;
    }

    public static ProvideHomeContractFactory create(LoginPresenter module) {
        return new ProvideHomeContractFactory(module);
    }

    @Override
    public UserContract.UserView get() {
        return provideContractView(module);
    }

    /**
     * Static, so the view can be obtained from a module without a factory instance; nothing is
     * cached here, and each call asks the module again.
     */
    public static UserContract.UserView provideContractView(LoginPresenter module) {
        return Preconditions.checkNotNull(
                module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
