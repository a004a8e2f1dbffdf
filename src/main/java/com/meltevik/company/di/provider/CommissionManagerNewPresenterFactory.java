/*
 * Builds the CommissionIndexContract.CommissionIndexModel binding. get goes through
 * providePresenter and proxyProvidePresenter, which asks the provider for a
 * CommissionManagerNewModel. providePresenterFromModule then passes that model to castModel on the
 * held CommissionManagerNewPresenter. The static create and proxy methods repeat these steps for
 * callers holding no factory instance. Each call fetches a model anew; nothing is stored.
 */
package com.meltevik.company.di.provider;

import com.meltevik.company.mvp.contract.CommissionIndexContract;
import com.meltevik.company.mvp.model.CommissionManagerNewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommissionManagerNewPresenterFactory implements Factory {
    private final CommissionManagerNewPresenter module;
    /**
     * Injected provider read on every get; whether it yields the same model each time depends on
     * how it was bound.
     */
    private final Provider<CommissionManagerNewModel> modelProvider;

    public CommissionManagerNewPresenterFactory(CommissionManagerNewPresenter module, Provider<CommissionManagerNewModel> model) {
        this.module = module;
        this.modelProvider = model;
    }

    @Override
    public Object get() {
        return providePresenter();
    }

    public CommissionIndexContract.CommissionIndexModel providePresenter() {
        return proxyProvidePresenter(module, modelProvider);
    }

    public static CommissionManagerNewPresenterFactory create(CommissionManagerNewPresenter module, Provider<CommissionManagerNewModel> model) {
        return new CommissionManagerNewPresenterFactory(module, model);
    }

    public static CommissionIndexContract.CommissionIndexModel proxyProvidePresenter(CommissionManagerNewPresenter instance, Provider<CommissionManagerNewModel> model) {
        return providePresenterFromModule(instance, model.get());
    }

    public static CommissionIndexContract.CommissionIndexModel providePresenterFromModule(CommissionManagerNewPresenter instance, CommissionManagerNewModel commissionManagerNewModel) {
        // Null from castModel fails here with NullPointerException and this message.
        return Preconditions.checkNotNull(instance.castModel(commissionManagerNewModel), "Cannot return null from a non-@Nullable @Provides method");
    }
}
