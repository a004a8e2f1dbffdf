package com.meltevik.company.di.provider;

import com.meltevik.company.mvp.contract.AchieveContract;
import com.meltevik.company.mvp.model.AchieveModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory that yields the AchieveModel2 binding by passing an AchieveModel through the
 * AchievePresenter2 module.
 */
public final class AchievePresenterFactory implements Factory {
    private final AchievePresenter2 module;
    private final Provider<AchieveModel> modelProvider;

    public AchievePresenterFactory(AchievePresenter2 module, Provider<AchieveModel> model) {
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

    /**
     * Takes an already resolved model; a null result from castModel throws instead of being
     * injected.
     */
    public static AchieveContract.AchieveModel2 providePresenterFromModule(AchievePresenter2 module, AchieveModel model) {
        return Preconditions.checkNotNull(module.castModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AchievePresenterFactory create(AchievePresenter2 module, Provider<AchieveModel> modelProvider1) {
        return new AchievePresenterFactory(module, modelProvider1);
    }

    /**
     * Calls get() on the provider once per request, then delegates to providePresenterFromModule.
     */
    public static AchieveContract.AchieveModel2 proxyProvidePresenter(AchievePresenter2 module, Provider<AchieveModel> modelProvider1) {
        return providePresenterFromModule(module, modelProvider1.get());
    }
}
