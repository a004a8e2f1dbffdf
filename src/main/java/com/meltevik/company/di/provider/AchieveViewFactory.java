/*
 * Hands out whatever view the AchieveModule returns from getView. The path runs get, provideView,
 * provideInstance, proxyProvideView, with nothing cached in between, so getView is called on every
 * request.
 */
package com.meltevik.company.di.provider;

import com.meltevik.company.mvp.contract.AchieveContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory exposing the AchieveView held by the AchieveModule.
 */
public final class AchieveViewFactory implements Factory {
    private final AchieveModule module;

    public AchieveViewFactory(AchieveModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return provideView();
    }

    public AchieveContract.AchieveView provideView() {
        return provideInstance(module);
    }

    public static AchieveContract.AchieveView provideInstance(AchieveModule module) {
        return proxyProvideView(module);
    }

    public static AchieveViewFactory create(AchieveModule module) {
        return new AchieveViewFactory(module);
    }

    public static AchieveContract.AchieveView proxyProvideView(AchieveModule instance) {
        // Throws NullPointerException with this message when the module has no view, so callers
        // never receive null.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
