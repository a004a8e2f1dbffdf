/*
 * get chains providePresenter, proxyProvidePresenter and providePresenterFromModule. The second
 * resolves a SignProjectNewActivityModel from the provider, and the third passes it to the
 * module's castModel and rejects null. Because no result is cached, each get asks the provider and
 * castModel again. create and the static proxies let callers run the same conversion without an
 * existing factory.
 */
package com.meltevik.company.di.provider;

import com.meltevik.company.mvp.contract.SignProjectNewActivityContract;
import com.meltevik.company.mvp.model.SignProjectNewActivityModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory that produces SignProjectNewActivityContract.Model from the
 * SignProjectNewModule.
 */
public final class SignProjectNewPresenterFactory implements Factory {
    private final SignProjectNewModule module;
    /**
     * Read on every get; this class does not hold the resolved model.
     */
    private final Provider<SignProjectNewActivityModel> modelProvider;

    public SignProjectNewPresenterFactory(SignProjectNewModule module, Provider<SignProjectNewActivityModel> model) {
        this.module = module;
        this.modelProvider = model;
    }

    @Override
    public Object get() {
        return providePresenter();
    }

    public SignProjectNewActivityContract.Model providePresenter() {
        return proxyProvidePresenter(module, modelProvider);
    }

    public static SignProjectNewPresenterFactory create(SignProjectNewModule module, Provider<SignProjectNewActivityModel> model) {
        return new SignProjectNewPresenterFactory(module, model);
    }

    public static SignProjectNewActivityContract.Model proxyProvidePresenter(SignProjectNewModule instance, Provider<SignProjectNewActivityModel> model) {
        return providePresenterFromModule(instance, model.get());
    }

    public static SignProjectNewActivityContract.Model providePresenterFromModule(SignProjectNewModule instance, SignProjectNewActivityModel signProjectNewActivityModel) {
        // Null from castModel becomes a NullPointerException carrying this message.
        return Preconditions.checkNotNull(instance.castModel(signProjectNewActivityModel), "Cannot return null from a non-@Nullable @Provides method");
    }
}
