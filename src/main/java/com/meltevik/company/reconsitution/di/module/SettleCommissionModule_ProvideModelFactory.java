/*
 * Supplies the PendingContract model from a SettleCommissionModule and a provider of
 * SettleCommissionModel, implementing Dagger's Factory. get() hands both stored values to
 * provideInstance, which resolves the model from the provider and passes it to proxyProvideModel,
 * where the module's provideModel result is null-checked before being returned.
 */
package com.meltevik.company.reconsitution.di.module;

import com.meltevik.company.reconsitution.module.SettleCommissionModule;
import com.meltevik.company.reconsitution.mvp.contract.PendingContract;
import com.meltevik.company.reconsitution.mvp.model.SettleCommissionModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettleCommissionModule_ProvideModelFactory implements Factory<PendingContract.PendingModel> {
    private final SettleCommissionModule module;
    /**
     * Consulted on each get(); this factory stores no model, so any reuse of instances is decided
     * by the provider.
     */
    private final Provider<SettleCommissionModel> modelProvider;

    public SettleCommissionModule_ProvideModelFactory(SettleCommissionModule module, Provider<SettleCommissionModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public PendingContract.PendingModel get() {
        return provideInstance(this.module, this.modelProvider);
    }

    public static PendingContract.PendingModel provideInstance(SettleCommissionModule module, Provider<SettleCommissionModel> modelProvider) {
        return proxyProvideModel(module, modelProvider.get());
    }

    public static SettleCommissionModule_ProvideModelFactory create(SettleCommissionModule module, Provider<SettleCommissionModel> modelProvider) {
        return new SettleCommissionModule_ProvideModelFactory(module, modelProvider);
    }

    /**
     * A null from provideModel ends the call with a NullPointerException carrying this message.
     */
    public static PendingContract.PendingModel proxyProvideModel(SettleCommissionModule instance, SettleCommissionModel model) {
        return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
