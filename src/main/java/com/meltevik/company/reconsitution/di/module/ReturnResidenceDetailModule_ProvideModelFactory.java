/*
 * Supplies the ReservedContract model from a ReturnResidenceDetailModule and a provider of
 * ReturnResidenceDetailModel, implementing Dagger's Factory. The path is get(), then
 * provideInstance, which obtains the model from the provider, then proxyProvideModel, which calls
 * the module's provideModel and rejects a null result.
 */
package com.meltevik.company.reconsitution.di.module;

import com.meltevik.company.reconsitution.module.ReturnResidenceDetailModule;
import com.meltevik.company.reconsitution.mvp.contract.ReservedContract;
import com.meltevik.company.reconsitution.mvp.model.ReturnResidenceDetailModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReturnResidenceDetailModule_ProvideModelFactory implements Factory<ReservedContract.ReservedModel> {
    private final ReturnResidenceDetailModule module;
    private final Provider<ReturnResidenceDetailModel> modelProvider;

    public ReturnResidenceDetailModule_ProvideModelFactory(ReturnResidenceDetailModule module, Provider<ReturnResidenceDetailModel> modelProvider) {
        // Neither argument is checked here; a null module or provider surfaces only at the first
        // get(), as a NullPointerException.
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public ReservedContract.ReservedModel get() {
        return provideInstance(this.module, this.modelProvider);
    }

    public static ReservedContract.ReservedModel provideInstance(ReturnResidenceDetailModule module, Provider<ReturnResidenceDetailModel> modelProvider) {
        return proxyProvideModel(module, modelProvider.get());
    }

    public static ReturnResidenceDetailModule_ProvideModelFactory create(ReturnResidenceDetailModule module, Provider<ReturnResidenceDetailModel> modelProvider) {
        return new ReturnResidenceDetailModule_ProvideModelFactory(module, modelProvider);
    }

    /**
     * The null check applies only to what provideModel returns, not to the model argument, which
     * is passed through unchecked.
     */
    public static ReservedContract.ReservedModel proxyProvideModel(ReturnResidenceDetailModule instance, ReturnResidenceDetailModel model) {
        return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
