package com.meltevik.company.di.provider;

import com.meltevik.company.mvp.contract.HomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the home view held by {@link MainPresenter2}.
 */
public final class ProvideMainViewFactory implements Factory<HomeContract.HomeView> {
    private final MainPresenter2 module;

    public ProvideMainViewFactory(MainPresenter2 module) {
        this.module = module;
    }

    public static ProvideMainViewFactory create(MainPresenter2 module) {
        return new ProvideMainViewFactory(module);
    }

    @Override
    public HomeContract.HomeView get() {
        return provideContractView(module);
    }

    public static HomeContract.HomeView provideContractView(MainPresenter2 module) {
        return Preconditions.checkNotNull(
                module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
