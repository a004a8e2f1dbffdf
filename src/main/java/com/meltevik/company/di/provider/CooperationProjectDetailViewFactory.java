package com.meltevik.company.di.provider;

import com.meltevik.company.mvp.contract.SignContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory exposing the SignView held by the CooperationProjectDetailPresenter2 module.
 */
public final class CooperationProjectDetailViewFactory implements Factory {
    private final CooperationProjectDetailPresenter2 module;

    public CooperationProjectDetailViewFactory(CooperationProjectDetailPresenter2 module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return provideView();
    }

    public SignContract.SignView provideView() {
        return provideInstance(module);
    }

    public static SignContract.SignView provideInstance(CooperationProjectDetailPresenter2 module) {
        return proxyProvideView(module);
    }

    public static CooperationProjectDetailViewFactory create(CooperationProjectDetailPresenter2 module) {
        return new CooperationProjectDetailViewFactory(module);
    }

    public static SignContract.SignView proxyProvideView(CooperationProjectDetailPresenter2 instance) {
        // The view must be non-null at injection, because a null getView() result throws here.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
