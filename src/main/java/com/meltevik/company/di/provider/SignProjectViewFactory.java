package com.meltevik.company.di.provider;

import com.meltevik.company.mvp.contract.SignProjectContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory that exposes the view held by the SignProjectPresenter2 module.
 */
public final class SignProjectViewFactory implements Factory {
    private final SignProjectPresenter2 module;

    public SignProjectViewFactory(SignProjectPresenter2 module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return provideView();
    }

    public SignProjectContract.View provideView() {
        return provideInstance(module);
    }

    public static SignProjectContract.View provideInstance(SignProjectPresenter2 module) {
        return proxyProvideView(module);
    }

    public static SignProjectViewFactory create(SignProjectPresenter2 module) {
        return new SignProjectViewFactory(module);
    }

    public static SignProjectContract.View proxyProvideView(SignProjectPresenter2 instance) {
        // Throws if getView() returns null, so the module must hold a view before this binding is
        // requested.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
