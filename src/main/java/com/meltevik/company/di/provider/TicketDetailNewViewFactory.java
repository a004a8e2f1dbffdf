package com.meltevik.company.di.provider;

import com.meltevik.company.mvp.contract.TicketContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory exposing the TicketView held by the TicketDetailNewPresenter2 module.
 */
public final class TicketDetailNewViewFactory implements Factory {
    private final TicketDetailNewPresenter2 module;

    public TicketDetailNewViewFactory(TicketDetailNewPresenter2 module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return provideView();
    }

    public TicketContract.TicketView provideView() {
        return provideInstance(module);
    }

    public static TicketContract.TicketView provideInstance(TicketDetailNewPresenter2 module) {
        return proxyProvideView(module);
    }

    public static TicketDetailNewViewFactory create(TicketDetailNewPresenter2 module) {
        return new TicketDetailNewViewFactory(module);
    }

    public static TicketContract.TicketView proxyProvideView(TicketDetailNewPresenter2 instance) {
        // A null view fails at injection time with this message rather than later at first use.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
