/*
 * Supplies the CommissionContract.CommissionView binding by reading getView from the
 * CommissionListPresenter held as module. get passes through provideView, provideInstance and
 * proxyProvideView, and each request calls getView again.
 */
package com.meltevik.company.di.provider;

import com.meltevik.company.mvp.contract.CommissionContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommissionListViewFactory implements Factory {
    private final CommissionListPresenter module;

    public CommissionListViewFactory(CommissionListPresenter module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return provideView();
    }

    public CommissionContract.CommissionView provideView() {
        return provideInstance(module);
    }

    public static CommissionContract.CommissionView provideInstance(CommissionListPresenter module) {
        return proxyProvideView(module);
    }

    public static CommissionListViewFactory create(CommissionListPresenter module) {
        return new CommissionListViewFactory(module);
    }

    public static CommissionContract.CommissionView proxyProvideView(CommissionListPresenter instance) {
        // A null view is turned into a NullPointerException with this message instead of being
        // injected.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
