/*
 * Resolves the AchieveModel2 binding on demand. get delegates through providePresenter and
 * proxyProvidePresenter, which pulls an AchieveModel from the provider and hands it to the
 * module's castModel. No result is cached, so each get asks the provider again and calls castModel
 * again. The static helpers let the same steps run without a factory instance.
 */
package com.meltevik.company.di.provider;

import com.meltevik.company.mvp.contract.AchieveContract;
import com.meltevik.company.mvp.model.AchieveModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory that yields the AchieveModel2 binding by passing an AchieveModel through the
 * AchieveModule.
 */
public final class AchievePresenterFactory implements Factory {
    private final AchieveModule module;
    /**
     * Consulted once per get call; this factory does not keep the model it returns.
     */
    private final Provider<AchieveModel> modelProvider;

    public AchievePresenterFactory(AchieveModule module, Provider<AchieveModel> model) {
        this.module = module;
        this.modelProvider = model;
    }

    @Override
    public Object get() {
        return providePresenter();
    }

    public AchieveContract.AchieveModel2 providePresenter() {
        return proxyProvidePresenter(module, modelProvider);
    }

    public static AchieveContract.AchieveModel2 providePresenterFromModule(AchieveModule module, AchieveModel model) {
        // A null result from castModel becomes a NullPointerException carrying this message rather
        // than a null binding.
        return Preconditions.checkNotNull(module.castModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AchievePresenterFactory create(AchieveModule module, Provider<AchieveModel> modelProvider1) {
        return new AchievePresenterFactory(module, modelProvider1);
    }

    public static AchieveContract.AchieveModel2 proxyProvidePresenter(AchieveModule module, Provider<AchieveModel> modelProvider1) {
        return providePresenterFromModule(module, modelProvider1.get());
    }
}
