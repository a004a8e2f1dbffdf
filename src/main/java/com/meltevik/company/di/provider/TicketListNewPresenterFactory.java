/*
 * Supplies the OrgTicketContract.OrgTicketModel binding. get runs providePresenter and
 * proxyProvidePresenter, which pulls a TicketListNewModel from the provider.
 * providePresenterFromModule then passes it to castModel on the held TicketListNewPresenter and
 * rejects null. Each get repeats both steps, as nothing is cached.
 */
package com.meltevik.company.di.provider;

import com.meltevik.company.mvp.contract.OrgTicketContract;
import com.meltevik.company.mvp.model.TicketListNewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TicketListNewPresenterFactory implements Factory {
    private final TicketListNewPresenter module;
    /**
     * Consulted on every get; no resolved model is kept here.
     */
    private final Provider<TicketListNewModel> modelProvider;

    public TicketListNewPresenterFactory(TicketListNewPresenter module, Provider<TicketListNewModel> model) {
        this.module = module;
        this.modelProvider = model;
    }

    @Override
    public Object get() {
        return providePresenter();
    }

    public OrgTicketContract.OrgTicketModel providePresenter() {
        return proxyProvidePresenter(module, modelProvider);
    }

    public static TicketListNewPresenterFactory create(TicketListNewPresenter module, Provider<TicketListNewModel> model) {
        return new TicketListNewPresenterFactory(module, model);
    }

    public static OrgTicketContract.OrgTicketModel proxyProvidePresenter(TicketListNewPresenter instance, Provider<TicketListNewModel> ticketListNewModelProvider) {
        return providePresenterFromModule(instance, ticketListNewModelProvider.get());
    }

    public static OrgTicketContract.OrgTicketModel providePresenterFromModule(TicketListNewPresenter instance, TicketListNewModel ticketListNewModel) {
        // Null from castModel is turned into a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.castModel(ticketListNewModel), "Cannot return null from a non-@Nullable @Provides method");
    }
}
