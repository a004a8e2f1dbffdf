package com.meltevik.company.di.provider;

import com.meltevik.company.mvp.contract.AgreementContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory exposing the AgreementView held by the CooperationProjectDetailNewPresenter2
 * module.
 */
public final class CooperationProjectDetailNewViewFactory implements Factory {
    private final CooperationProjectDetailNewPresenter2 module;

    public CooperationProjectDetailNewViewFactory(CooperationProjectDetailNewPresenter2 module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return provideView();
    }

    public AgreementContract.AgreementView provideView() {
        return provideInstance(module);
    }

    public static AgreementContract.AgreementView provideInstance(CooperationProjectDetailNewPresenter2 module) {
        return proxyProvideView(module);
    }

    public static CooperationProjectDetailNewViewFactory create(CooperationProjectDetailNewPresenter2 module) {
        return new CooperationProjectDetailNewViewFactory(module);
    }

    public static AgreementContract.AgreementView proxyProvideView(CooperationProjectDetailNewPresenter2 instance) {
        // A null getView() result throws, so injection fails early instead of at first use.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
