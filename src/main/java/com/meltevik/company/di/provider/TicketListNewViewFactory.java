/*
 * Supplies the OrgTicketContract.OrgTicketView returned by getView on the held
 * TicketListNewPresenter. It goes through provideView, provideInstance and proxyProvideView,
 * calling getView anew for each get.
 */
package com.meltevik.company.di.provider;

import com.meltevik.company.mvp.contract.OrgTicketContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TicketListNewViewFactory implements Factory {
    /**
     * Fixed at construction, so every view comes from this object.
     */
    private final TicketListNewPresenter module;

    public TicketListNewViewFactory(TicketListNewPresenter module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return provideView();
    }

    public OrgTicketContract.OrgTicketView provideView() {
        return provideInstance(module);
    }

    public static OrgTicketContract.OrgTicketView provideInstance(TicketListNewPresenter module) {
        return proxyProvideView(module);
    }

    public static TicketListNewViewFactory create(TicketListNewPresenter module) {
        return new TicketListNewViewFactory(module);
    }

    public static OrgTicketContract.OrgTicketView proxyProvideView(TicketListNewPresenter instance) {
        // Throws NullPointerException with this message on a null view.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
