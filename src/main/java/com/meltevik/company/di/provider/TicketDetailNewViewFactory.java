/*
 * get runs provideView, provideInstance and proxyProvideView, which calls getView on the held
 * TicketDetailModule each time and refuses null. The static methods provide the same lookup
 * without a factory instance.
 */
package com.meltevik.company.di.provider;

import com.meltevik.company.mvp.contract.TicketContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory exposing the TicketView held by the TicketDetailModule.
 */
public final class TicketDetailNewViewFactory implements Factory {
    /**
     * Set once, so every TicketView comes from the same module.
     */
    private final TicketDetailModule module;

    public TicketDetailNewViewFactory(TicketDetailModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return provideView();
    }

    public TicketContract.TicketView provideView() {
        return provideInstance(module);
    }

    public static TicketContract.TicketView provideInstance(TicketDetailModule module) {
        return proxyProvideView(module);
    }

    public static TicketDetailNewViewFactory create(TicketDetailModule module) {
        return new TicketDetailNewViewFactory(module);
    }

    public static TicketContract.TicketView proxyProvideView(TicketDetailModule instance) {
        // A null view triggers NullPointerException with this message.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
