/*
 * get goes through provideView and provideInstance to proxyProvideView, which asks the held module
 * for its view on every call and throws if it is null.
 */
package com.meltevik.company.di.provider;

import com.meltevik.company.mvp.contract.SignProjectContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory that exposes the view held by the SignProjectModule.
 */
public final class SignProjectViewFactory implements Factory {
    /**
     * Assigned once in the constructor; every View comes from this module.
     */
    private final SignProjectModule module;

    public SignProjectViewFactory(SignProjectModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return provideView();
    }

    public SignProjectContract.View provideView() {
        return provideInstance(module);
    }

    public static SignProjectContract.View provideInstance(SignProjectModule module) {
        return proxyProvideView(module);
    }

    public static SignProjectViewFactory create(SignProjectModule module) {
        return new SignProjectViewFactory(module);
    }

    public static SignProjectContract.View proxyProvideView(SignProjectModule instance) {
        // The message accompanies the NullPointerException raised on a null view.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
