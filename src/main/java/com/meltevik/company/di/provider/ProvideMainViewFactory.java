/*
 * Wraps MainModule.getView in a Dagger Factory; get and the static method both return the module's
 * stored HomeView and fail with NullPointerException on null.
 */
package com.meltevik.company.di.provider;

import com.meltevik.company.mvp.contract.HomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the home view held by {@link MainModule}.
 */
public final class ProvideMainViewFactory implements Factory<HomeContract.HomeView> {
    private final MainModule module;

    public ProvideMainViewFactory(MainModule module) {
        this.module = module;
    }

    public static ProvideMainViewFactory create(MainModule module) {
        return new ProvideMainViewFactory(module);
    }

    @Override
    public HomeContract.HomeView get() {
        return provideContractView(module);
    }

    /**
     * Uncached: each call reads the module again, and the module returns the same view every time.
     */
    public static HomeContract.HomeView provideContractView(MainModule module) {
        return Preconditions.checkNotNull(
                module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
