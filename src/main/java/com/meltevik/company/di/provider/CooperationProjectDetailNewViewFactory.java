/*
 * get passes through provideView, provideInstance and proxyProvideView, which asks the held module
 * for its view on every call and refuses null. The static methods let the same lookup run without
 * a factory instance.
 */
package com.meltevik.company.di.provider;

import com.meltevik.company.mvp.contract.AgreementContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory exposing the AgreementView held by the CooperationProjectDetailNewModule.
 */
public final class CooperationProjectDetailNewViewFactory implements Factory {
    /**
     * Set in the constructor and never reassigned, so each request reads the view from the same
     * module.
     */
    private final CooperationProjectDetailNewModule module;

    public CooperationProjectDetailNewViewFactory(CooperationProjectDetailNewModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return provideView();
    }

    public AgreementContract.AgreementView provideView() {
        return provideInstance(module);
    }

    public static AgreementContract.AgreementView provideInstance(CooperationProjectDetailNewModule module) {
        return proxyProvideView(module);
    }

    public static CooperationProjectDetailNewViewFactory create(CooperationProjectDetailNewModule module) {
        return new CooperationProjectDetailNewViewFactory(module);
    }

    public static AgreementContract.AgreementView proxyProvideView(CooperationProjectDetailNewModule instance) {
        // A null from getView becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
