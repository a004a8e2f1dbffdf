/*
 * Yields the PreSubmitContract.PreSubmitView returned by getView on the held
 * CommissionNewPresenter. It goes through provideView, provideInstance and proxyProvideView,
 * querying getView on every get.
 */
package com.meltevik.company.di.provider;

import com.meltevik.company.mvp.contract.PreSubmitContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommissionNewViewFactory implements Factory {
    /**
     * Fixed at construction; all views from this factory come from this one object.
     */
    private final CommissionNewPresenter module;

    public CommissionNewViewFactory(CommissionNewPresenter module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return provideView();
    }

    public PreSubmitContract.PreSubmitView provideView() {
        return provideInstance(module);
    }

    public static PreSubmitContract.PreSubmitView provideInstance(CommissionNewPresenter module) {
        return proxyProvideView(module);
    }

    public static CommissionNewViewFactory create(CommissionNewPresenter module) {
        return new CommissionNewViewFactory(module);
    }

    public static PreSubmitContract.PreSubmitView proxyProvideView(CommissionNewPresenter instance) {
        // A null view stops injection with a NullPointerException and this message.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
