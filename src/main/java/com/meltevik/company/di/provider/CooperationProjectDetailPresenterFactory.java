/*
 * Each get runs providePresenter, then proxyProvidePresenter, which pulls a
 * CooperationProjectDetailModel from the provider, then providePresenterFromModule, which hands it
 * to the module's castModel and checks the result for null. No SignModel is kept, so the provider
 * and castModel run once per get. create and the static proxies offer the same path without an
 * existing factory.
 */
package com.meltevik.company.di.provider;

import com.meltevik.company.mvp.contract.SignContract;
import com.meltevik.company.mvp.model.CooperationProjectDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory that maps a CooperationProjectDetailModel through the
 * CooperationProjectDetailModule into SignModel.
 */
public final class CooperationProjectDetailPresenterFactory implements Factory {
    private final CooperationProjectDetailModule module;
    /**
     * Read once per get; this class adds no caching on top of it.
     */
    private final Provider<CooperationProjectDetailModel> modelProvider;

    public CooperationProjectDetailPresenterFactory(CooperationProjectDetailModule module, Provider<CooperationProjectDetailModel> model) {
        this.module = module;
        this.modelProvider = model;
    }

    @Override
    public Object get() {
        return providePresenter();
    }

    public SignContract.SignModel providePresenter() {
        return proxyProvidePresenter(module, modelProvider);
    }

    public static CooperationProjectDetailPresenterFactory create(CooperationProjectDetailModule module, Provider<CooperationProjectDetailModel> model) {
        return new CooperationProjectDetailPresenterFactory(module, model);
    }

    public static SignContract.SignModel proxyProvidePresenter(CooperationProjectDetailModule instance, Provider<CooperationProjectDetailModel> model) {
        return providePresenterFromModule(instance, model.get());
    }

    public static SignContract.SignModel providePresenterFromModule(CooperationProjectDetailModule instance, CooperationProjectDetailModel cooperationProjectDetailModel) {
        // Null from castModel ends in a NullPointerException with this message rather than a null
        // SignModel.
        return Preconditions.checkNotNull(instance.castModel(cooperationProjectDetailModel), "Cannot return null from a non-@Nullable @Provides method");
    }
}
