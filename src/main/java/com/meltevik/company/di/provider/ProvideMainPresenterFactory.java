/*
 * Adapts MainModule.castModel to a Dagger Factory: get takes a MainModel from modelProvider and
 * passes it to the module, which hands it back typed as HomeContract.HomeModel. A null result
 * throws NullPointerException.
 */
package com.meltevik.company.di.provider;

import com.meltevik.company.mvp.contract.HomeContract;
import com.meltevik.company.mvp.model.MainModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the home contract model through {@link MainModule}.
 */
public final class ProvideMainPresenterFactory implements Factory<HomeContract.HomeModel> {
    private final MainModule module;
    private final Provider<MainModel> modelProvider;

    public ProvideMainPresenterFactory(MainModule module, Provider<MainModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static ProvideMainPresenterFactory create(MainModule module, Provider<MainModel> modelProvider) {
        return new ProvideMainPresenterFactory(module, modelProvider);
    }

    @Override
    public HomeContract.HomeModel get() {
        // modelProvider.get runs on every call, so whether get yields a new MainModel or a shared
        // one depends on the provider given to create.
        return provideContractFromModule(module, modelProvider.get());
    }

    /**
     * Static, usable with a ready MainModel and no factory.
     */
    public static HomeContract.HomeModel provideContractFromModule(MainModule module, MainModel model) {
        return Preconditions.checkNotNull(
                module.castModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
