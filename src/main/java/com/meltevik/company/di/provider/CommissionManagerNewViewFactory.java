/*
 * Exposes the CommissionIndexView returned by getView on the held CommissionManagerNewPresenter.
 * getView is called afresh on each get, through provideView, provideInstance and proxyProvideView.
 */
package com.meltevik.company.di.provider;

import com.meltevik.company.mvp.contract.CommissionIndexContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommissionManagerNewViewFactory implements Factory {
    /**
     * Set once in the constructor and never replaced, so every view requested from this factory
     * comes from the same object.
     */
    private final CommissionManagerNewPresenter module;

    public CommissionManagerNewViewFactory(CommissionManagerNewPresenter module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return provideView();
    }

    public CommissionIndexContract.CommissionIndexView provideView() {
        return provideInstance(module);
    }

    public static CommissionIndexContract.CommissionIndexView provideInstance(CommissionManagerNewPresenter module) {
        return proxyProvideView(module);
    }

    public static CommissionManagerNewViewFactory create(CommissionManagerNewPresenter module) {
        return new CommissionManagerNewViewFactory(module);
    }

    public static CommissionIndexContract.CommissionIndexView proxyProvideView(CommissionManagerNewPresenter instance) {
        // Throws NullPointerException with this message if getView yields null.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
