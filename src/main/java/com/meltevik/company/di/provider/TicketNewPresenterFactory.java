/*
 * Builds the TicketNewContract.Model binding by resolving a TicketNewModel from the provider and
 * passing it to castModel on the held TicketNewPresenter. get runs providePresenter,
 * proxyProvidePresenter and providePresenterFromModule in order, repeating the lookup on each
 * call.
 */
package com.meltevik.company.di.provider;

import com.meltevik.company.mvp.contract.TicketNewContract;
import com.meltevik.company.mvp.model.TicketNewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TicketNewPresenterFactory implements Factory {
    private final TicketNewPresenter module;
    /**
     * Read on every get; the factory keeps no model itself.
     */
    private final Provider<TicketNewModel> modelProvider;

    public TicketNewPresenterFactory(TicketNewPresenter module, Provider<TicketNewModel> model) {
        this.module = module;
        this.modelProvider = model;
    }

    @Override
    public Object get() {
        return providePresenter();
    }

    public TicketNewContract.Model providePresenter() {
        return proxyProvidePresenter(module, modelProvider);
    }

    public static TicketNewPresenterFactory create(TicketNewPresenter module, Provider<TicketNewModel> model) {
        return new TicketNewPresenterFactory(module, model);
    }

    public static TicketNewContract.Model proxyProvidePresenter(TicketNewPresenter instance, Provider<TicketNewModel> ticketNewModelProvider) {
        return providePresenterFromModule(instance, ticketNewModelProvider.get());
    }

    public static TicketNewContract.Model providePresenterFromModule(TicketNewPresenter instance, TicketNewModel ticketNewModel) {
        // A null from castModel raises NullPointerException with this message.
        return Preconditions.checkNotNull(instance.castModel(ticketNewModel), "Cannot return null from a non-@Nullable @Provides method");
    }
}
