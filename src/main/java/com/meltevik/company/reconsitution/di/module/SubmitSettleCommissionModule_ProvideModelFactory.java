/*
 * Supplies the CommissionSubmitContract model from a SubmitSettleCommissionModule and a provider
 * of SubmitSettleCommissionModel, as a Dagger Factory. Each get() obtains a
 * SubmitSettleCommissionModel from the provider, passes it to the module's provideModel and
 * returns the result after checking it is not null. No value is held between calls, so both steps
 * run every time.
 */
package com.meltevik.company.reconsitution.di.module;

import com.meltevik.company.reconsitution.module.SubmitSettleCommissionModule;
import com.meltevik.company.reconsitution.mvp.contract.CommissionSubmitContract;
import com.meltevik.company.reconsitution.mvp.model.SubmitSettleCommissionModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SubmitSettleCommissionModule_ProvideModelFactory implements Factory<CommissionSubmitContract.CommissionSubmitModel> {
    private final SubmitSettleCommissionModule module;
    private final Provider<SubmitSettleCommissionModel> modelProvider;

    public SubmitSettleCommissionModule_ProvideModelFactory(SubmitSettleCommissionModule module, Provider<SubmitSettleCommissionModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public CommissionSubmitContract.CommissionSubmitModel get() {
        return provideInstance(this.module, this.modelProvider);
    }

    public static CommissionSubmitContract.CommissionSubmitModel provideInstance(SubmitSettleCommissionModule module, Provider<SubmitSettleCommissionModel> modelProvider) {
        // The provider is asked before the module, so a failure while supplying the model ends the
        // call before provideModel runs.
        return proxyProvideModel(module, modelProvider.get());
    }

    public static SubmitSettleCommissionModule_ProvideModelFactory create(SubmitSettleCommissionModule module, Provider<SubmitSettleCommissionModel> modelProvider) {
        return new SubmitSettleCommissionModule_ProvideModelFactory(module, modelProvider);
    }

    /**
     * A null result raises a NullPointerException with this message.
     */
    public static CommissionSubmitContract.CommissionSubmitModel proxyProvideModel(SubmitSettleCommissionModule instance, SubmitSettleCommissionModel model) {
        return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
