/*
 * Produces the PreSubmitContract.PreSubmitModel binding by taking a CommissionNewModel from the
 * provider and passing it to castModel on the held CommissionNewPresenter. get delegates through
 * providePresenter and proxyProvidePresenter to providePresenterFromModule, which performs the
 * cast and the null check. No result is cached between calls.
 */
package com.meltevik.company.di.provider;

import com.meltevik.company.mvp.contract.PreSubmitContract;
import com.meltevik.company.mvp.model.CommissionNewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommissionNewPresenterFactory implements Factory {
    private final CommissionNewPresenter module;
    private final Provider<CommissionNewModel> modelProvider;

    public CommissionNewPresenterFactory(CommissionNewPresenter module, Provider<CommissionNewModel> model) {
        this.module = module;
        this.modelProvider = model;
    }

    @Override
    public Object get() {
        return providePresenter();
    }

    public PreSubmitContract.PreSubmitModel providePresenter() {
        return proxyProvidePresenter(module, modelProvider);
    }

    public static CommissionNewPresenterFactory create(CommissionNewPresenter module, Provider<CommissionNewModel> model) {
        return new CommissionNewPresenterFactory(module, model);
    }

    public static PreSubmitContract.PreSubmitModel proxyProvidePresenter(CommissionNewPresenter instance, Provider<CommissionNewModel> model) {
        // The model is resolved here, immediately before the conversion, so a provider failure
        // surfaces from this call.
        return providePresenterFromModule(instance, model.get());
    }

    public static PreSubmitContract.PreSubmitModel providePresenterFromModule(CommissionNewPresenter instance, CommissionNewModel commissionNewModel) {
        // Null from castModel is rejected with a NullPointerException carrying this message.
        return Preconditions.checkNotNull(instance.castModel(commissionNewModel), "Cannot return null from a non-@Nullable @Provides method");
    }
}
