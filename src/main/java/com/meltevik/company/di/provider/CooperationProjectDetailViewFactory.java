/*
 * Each get goes provideView, provideInstance, proxyProvideView, which calls getView on the held
 * module and refuses null. Nothing is cached between calls, and create and the static methods
 * allow the lookup without an existing factory.
 */
package com.meltevik.company.di.provider;

import com.meltevik.company.mvp.contract.SignContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory exposing the SignView held by the CooperationProjectDetailModule.
 */
public final class CooperationProjectDetailViewFactory implements Factory {
    /**
     * Fixed at construction, so every SignView handed out comes from this module.
     */
    private final CooperationProjectDetailModule module;

    public CooperationProjectDetailViewFactory(CooperationProjectDetailModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return provideView();
    }

    public SignContract.SignView provideView() {
        return provideInstance(module);
    }

    public static SignContract.SignView provideInstance(CooperationProjectDetailModule module) {
        return proxyProvideView(module);
    }

    public static CooperationProjectDetailViewFactory create(CooperationProjectDetailModule module) {
        return new CooperationProjectDetailViewFactory(module);
    }

    public static SignContract.SignView proxyProvideView(CooperationProjectDetailModule instance) {
        // NullPointerException with this message is thrown when getView returns null.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
