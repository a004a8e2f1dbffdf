/*
 * Supplies the SettleCommissionContract model, typed as SettleCommissionModel2, from a
 * SettleCommissionAbleListModule and a provider of SettleCommissionAbleListModel, as a Dagger
 * Factory. On each get() the provider is asked for the concrete model first, the module's
 * provideModel turns it into the contract type, and checkNotNull guards the result. Nothing is
 * kept between calls.
 */
package com.meltevik.company.reconsitution.di.module;

import com.meltevik.company.reconsitution.module.SettleCommissionAbleListModule;
import com.meltevik.company.reconsitution.mvp.contract.SettleCommissionContract;
import com.meltevik.company.reconsitution.mvp.model.SettleCommissionAbleListModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettleCommissionAbleListModule_ProvideModelFactory implements Factory<SettleCommissionContract.SettleCommissionModel2> {
    private final SettleCommissionAbleListModule module;
    /**
     * Because the factory takes a provider instead of a model, building the factory does not build
     * a model; that happens on the first get().
     */
    private final Provider<SettleCommissionAbleListModel> modelProvider;

    public SettleCommissionAbleListModule_ProvideModelFactory(SettleCommissionAbleListModule module, Provider<SettleCommissionAbleListModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public SettleCommissionContract.SettleCommissionModel2 get() {
        return provideInstance(this.module, this.modelProvider);
    }

    /**
     * Same result as get() for a given module and provider, without constructing a factory.
     */
    public static SettleCommissionContract.SettleCommissionModel2 provideInstance(SettleCommissionAbleListModule module, Provider<SettleCommissionAbleListModel> modelProvider) {
        return proxyProvideModel(module, modelProvider.get());
    }

    public static SettleCommissionAbleListModule_ProvideModelFactory create(SettleCommissionAbleListModule module, Provider<SettleCommissionAbleListModel> modelProvider) {
        return new SettleCommissionAbleListModule_ProvideModelFactory(module, modelProvider);
    }

    public static SettleCommissionContract.SettleCommissionModel2 proxyProvideModel(SettleCommissionAbleListModule instance, SettleCommissionAbleListModel model) {
        return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
