/*
 * get drives the chain providePresenter, proxyProvidePresenter, providePresenterFromModule. The
 * second step fetches a CooperationProjectDetailNewModel from the provider, and the third passes
 * it to the module's castModel and rejects a null result. The static create and proxy methods run
 * the same steps without an existing factory. Nothing is cached, so each get asks the provider and
 * the module again.
 */
package com.meltevik.company.di.provider;

import com.meltevik.company.mvp.contract.AgreementContract;
import com.meltevik.company.mvp.model.CooperationProjectDetailNewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory that maps a CooperationProjectDetailNewModel through the
 * CooperationProjectDetailNewModule into AgreementModel.
 */
public final class CooperationProjectDetailNewPresenterFactory implements Factory {
    /**
     * Held for the life of the factory; every conversion goes through this one module.
     */
    private final CooperationProjectDetailNewModule module;
    private final Provider<CooperationProjectDetailNewModel> modelProvider;

    public CooperationProjectDetailNewPresenterFactory(CooperationProjectDetailNewModule module, Provider<CooperationProjectDetailNewModel> model) {
        this.module = module;
        this.modelProvider = model;
    }

    @Override
    public Object get() {
        return providePresenter();
    }

    public AgreementContract.AgreementModel providePresenter() {
        return proxyProvidePresenter(module, modelProvider);
    }

    public static CooperationProjectDetailNewPresenterFactory create(CooperationProjectDetailNewModule module, Provider<CooperationProjectDetailNewModel> model) {
        return new CooperationProjectDetailNewPresenterFactory(module, model);
    }

    public static AgreementContract.AgreementModel proxyProvidePresenter(CooperationProjectDetailNewModule instance, Provider<CooperationProjectDetailNewModel> model) {
        // Fetching the model right here ties each provided AgreementModel to its own provider
        // lookup.
        return providePresenterFromModule(instance, model.get());
    }

    public static AgreementContract.AgreementModel providePresenterFromModule(CooperationProjectDetailNewModule instance, CooperationProjectDetailNewModel cooperationProjectDetailNewModel) {
        // Throws NullPointerException with this message when castModel returns null.
        return Preconditions.checkNotNull(instance.castModel(cooperationProjectDetailNewModel), "Cannot return null from a non-@Nullable @Provides method");
    }
}
