/*
 * get delegates to providePresenter, then proxyProvidePresenter, which takes a SignProjectModel
 * from the provider, then providePresenterFromModule, which passes it to the module's castModel
 * and checks the result. Each get repeats the lookup and conversion, since nothing is cached. The
 * static methods allow the same path without a factory instance.
 */
package com.meltevik.company.di.provider;

import com.meltevik.company.mvp.contract.SignProjectContract;
import com.meltevik.company.mvp.model.SignProjectModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory that yields SignProjectContract.Model from the SignProjectModule and a
 * SignProjectModel.
 */
public final class SignProjectPresenterFactory implements Factory {
    private final SignProjectModule module;
    /**
     * Consulted once per get and never stored in resolved form.
     */
    private final Provider<SignProjectModel> modelProvider;

    public SignProjectPresenterFactory(SignProjectModule module, Provider<SignProjectModel> model) {
        this.module = module;
        this.modelProvider = model;
    }

    @Override
    public Object get() {
        return providePresenter();
    }

    public SignProjectContract.Model providePresenter() {
        return proxyProvidePresenter(module, modelProvider);
    }

    public static SignProjectPresenterFactory create(SignProjectModule module, Provider<SignProjectModel> model) {
        return new SignProjectPresenterFactory(module, model);
    }

    public static SignProjectContract.Model proxyProvidePresenter(SignProjectModule instance, Provider<SignProjectModel> model) {
        return providePresenterFromModule(instance, model.get());
    }

    public static SignProjectContract.Model providePresenterFromModule(SignProjectModule instance, SignProjectModel signProjectModel) {
        // A null from castModel is rejected with NullPointerException and this message.
        return Preconditions.checkNotNull(instance.castModel(signProjectModel), "Cannot return null from a non-@Nullable @Provides method");
    }
}
