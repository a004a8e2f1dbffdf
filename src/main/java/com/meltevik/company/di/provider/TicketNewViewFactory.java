/*
 * Supplies TicketNewContract.View by calling getView on the held TicketNewPresenter. The call goes
 * through provideView, provideInstance and proxyProvideView, once per get, with nothing cached.
 */
package com.meltevik.company.di.provider;

import com.meltevik.company.mvp.contract.TicketNewContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TicketNewViewFactory implements Factory {
    /**
     * Assigned once; every View handed out comes from this object.
     */
    private final TicketNewPresenter module;

    public TicketNewViewFactory(TicketNewPresenter module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return provideView();
    }

    public TicketNewContract.View provideView() {
        return provideInstance(module);
    }

    public static TicketNewContract.View provideInstance(TicketNewPresenter module) {
        return proxyProvideView(module);
    }

    public static TicketNewViewFactory create(TicketNewPresenter module) {
        return new TicketNewViewFactory(module);
    }

    public static TicketNewContract.View proxyProvideView(TicketNewPresenter instance) {
        // Rejects a null view with NullPointerException and this message.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
