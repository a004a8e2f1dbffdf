/*
 * Each get runs provideView, provideInstance and proxyProvideView, which calls getView on the held
 * module and refuses null. Nothing is kept between calls, so the module is asked every time.
 */
package com.meltevik.company.di.provider;

import com.meltevik.company.mvp.contract.SignProjectNewActivityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the SignProjectNewActivityContract.View held by the
 * SignProjectNewModule.
 */
public final class SignProjectNewViewFactory implements Factory {
    /**
     * Fixed at construction, so every View provided comes from this one module.
     */
    private final SignProjectNewModule module;

    public SignProjectNewViewFactory(SignProjectNewModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return provideView();
    }

    public SignProjectNewActivityContract.View provideView() {
        return provideInstance(module);
    }

    public static SignProjectNewActivityContract.View provideInstance(SignProjectNewModule module) {
        return proxyProvideView(module);
    }

    public static SignProjectNewViewFactory create(SignProjectNewModule module) {
        return new SignProjectNewViewFactory(module);
    }

    public static SignProjectNewActivityContract.View proxyProvideView(SignProjectNewModule instance) {
        // Throws NullPointerException with this message when getView yields null.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
