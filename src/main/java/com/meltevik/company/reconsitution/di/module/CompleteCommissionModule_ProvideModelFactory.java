/*
 * Supplies the CompleteCommissionContract model, typed as CompleteCommissionModel2, from a
 * CompleteCommissionModule and a provider of the concrete CompleteCommissionModel. A get() call
 * resolves the concrete model from the provider, passes it to the module's provideModel and
 * returns that result once it is known to be non-null. The factory holds no instance of its own,
 * so every get() repeats the whole path.
 */
package com.meltevik.company.reconsitution.di.module;

import com.meltevik.company.reconsitution.module.CompleteCommissionModule;
import com.meltevik.company.reconsitution.mvp.contract.CompleteCommissionContract;
import com.meltevik.company.reconsitution.mvp.model.CompleteCommissionModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CompleteCommissionModule_ProvideModelFactory implements Factory<CompleteCommissionContract.CompleteCommissionModel2> {
    private final CompleteCommissionModule module;
    private final Provider<CompleteCommissionModel> modelProvider;

    public CompleteCommissionModule_ProvideModelFactory(CompleteCommissionModule module, Provider<CompleteCommissionModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public CompleteCommissionContract.CompleteCommissionModel2 get() {
        return provideInstance(this.module, this.modelProvider);
    }

    public static CompleteCommissionContract.CompleteCommissionModel2 provideInstance(CompleteCommissionModule module, Provider<CompleteCommissionModel> modelProvider) {
        // The provider is read before the module is touched, so an exception from building the
        // model stops the call before provideModel runs.
        return proxyProvideModel(module, modelProvider.get());
    }

    public static CompleteCommissionModule_ProvideModelFactory create(CompleteCommissionModule module, Provider<CompleteCommissionModel> modelProvider) {
        return new CompleteCommissionModule_ProvideModelFactory(module, modelProvider);
    }

    public static CompleteCommissionContract.CompleteCommissionModel2 proxyProvideModel(CompleteCommissionModule instance, CompleteCommissionModel model) {
        return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
