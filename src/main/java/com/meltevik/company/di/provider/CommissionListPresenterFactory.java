/*
 * Supplies the CommissionContract.CommissionApi binding by taking a CommissionListModel from the
 * injected provider and passing it to castModel on a CommissionListPresenter held as the module.
 * get runs providePresenter, then proxyProvidePresenter, which fetches the model, then
 * providePresenterFromModule, which applies castModel and rejects null. Nothing is cached, so the
 * provider and castModel run again on each get.
 */
package com.meltevik.company.di.provider;

import com.meltevik.company.mvp.contract.CommissionContract;
import com.meltevik.company.mvp.model.CommissionListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommissionListPresenterFactory implements Factory {
    private final CommissionListPresenter module;
    /**
     * Read anew on every get; no resolved model is stored in this factory.
     */
    private final Provider<CommissionListModel> modelProvider;

    public CommissionListPresenterFactory(CommissionListPresenter module, Provider<CommissionListModel> model) {
        this.module = module;
        this.modelProvider = model;
    }

    @Override
    public Object get() {
        return providePresenter();
    }

    public CommissionContract.CommissionApi providePresenter() {
        return proxyProvidePresenter(module, modelProvider);
    }

    public static CommissionListPresenterFactory create(CommissionListPresenter module, Provider<CommissionListModel> model) {
        return new CommissionListPresenterFactory(module, model);
    }

    public static CommissionContract.CommissionApi providePresenterFromModule(CommissionListPresenter instance, CommissionListModel commissionListModel) {
        // A null from castModel raises NullPointerException with this message.
        return Preconditions.checkNotNull(instance.castModel(commissionListModel), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static CommissionContract.CommissionApi proxyProvidePresenter(CommissionListPresenter instance, Provider<CommissionListModel> model) {
        return providePresenterFromModule(instance, model.get());
    }
}
