/*
 * Builds the UserContract.UserModel binding by taking a LoginModel from the provider and passing
 * it to castModel on the held LoginPresenter. get runs providePresenter, proxyProvidePresenter and
 * providePresenterFromModule in turn. Each get asks the provider and castModel again.
 */
package com.meltevik.company.di.provider;

import com.meltevik.company.mvp.contract.UserContract;
import com.meltevik.company.mvp.model.LoginModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoginPresenterFactory implements Factory {
    private final LoginPresenter module;
    /**
     * Consulted on every get; this factory keeps no model of its own.
     */
    private final Provider<LoginModel> modelProvider;

    public LoginPresenterFactory(LoginPresenter module, Provider<LoginModel> model) {
        this.module = module;
        this.modelProvider = model;
    }

    @Override
    public Object get() {
        return providePresenter();
    }

    public UserContract.UserModel providePresenter() {
        return proxyProvidePresenter(module, modelProvider);
    }

    public static LoginPresenterFactory create(LoginPresenter module, Provider<LoginModel> model) {
        return new LoginPresenterFactory(module, model);
    }

    public static UserContract.UserModel proxyProvidePresenter(LoginPresenter instance, Provider<LoginModel> model) {
        // The LoginModel is fetched at this point, once per call, just before the conversion.
        return providePresenterFromModule(instance, model.get());
    }

    public static UserContract.UserModel providePresenterFromModule(LoginPresenter instance, LoginModel loginModel) {
        // Null from castModel raises NullPointerException with this message.
        return Preconditions.checkNotNull(instance.castModel(loginModel), "Cannot return null from a non-@Nullable @Provides method");
    }
}
