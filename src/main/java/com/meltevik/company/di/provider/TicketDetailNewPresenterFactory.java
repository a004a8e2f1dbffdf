/*
 * get chains providePresenter, proxyProvidePresenter and providePresenterFromModule. The middle
 * step resolves a TicketDetailNewModel from the provider, and the last passes it to castModel on
 * the held TicketDetailModule, rejecting null. Nothing is cached, so each get asks the provider
 * and castModel again. create and the static proxies do the same without an existing factory.
 */
package com.meltevik.company.di.provider;

import com.meltevik.company.mvp.contract.TicketContract;
import com.meltevik.company.mvp.model.TicketDetailNewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory that maps a TicketDetailNewModel through the TicketDetailModule
 * into TicketModel.
 */
public final class TicketDetailNewPresenterFactory implements Factory {
    private final TicketDetailModule module;
    /**
     * Read anew on each get; the factory never stores what it returns.
     */
    private final Provider<TicketDetailNewModel> modelProvider;

    public TicketDetailNewPresenterFactory(TicketDetailModule module, Provider<TicketDetailNewModel> model) {
        this.module = module;
        this.modelProvider = model;
    }

    @Override
    public Object get() {
        return providePresenter();
    }

    public TicketContract.TicketModel providePresenter() {
        return proxyProvidePresenter(module, modelProvider);
    }

    public static TicketDetailNewPresenterFactory create(TicketDetailModule module, Provider<TicketDetailNewModel> model) {
        return new TicketDetailNewPresenterFactory(module, model);
    }

    public static TicketContract.TicketModel proxyProvidePresenter(TicketDetailModule instance, Provider<TicketDetailNewModel> ticketDetailNewModelProvider) {
        return providePresenterFromModule(instance, ticketDetailNewModelProvider.get());
    }

    public static TicketContract.TicketModel providePresenterFromModule(TicketDetailModule instance, TicketDetailNewModel ticketDetailNewModel) {
        // NullPointerException with this message replaces a null TicketModel.
        return Preconditions.checkNotNull(instance.castModel(ticketDetailNewModel), "Cannot return null from a non-@Nullable @Provides method");
    }
}
