/*
 * Supplies the MonthlyPerformanceContract model as a Dagger Factory, built from a
 * CommissionManageModule and a provider of CommissionManageModel. Each get() first pulls a
 * CommissionManageModel from the provider, then hands it to the module's provideModel and
 * null-checks what comes back. Nothing is cached here, so repeated calls repeat both steps.
 */
package com.meltevik.company.reconsitution.di.module;

import com.meltevik.company.reconsitution.module.CommissionManageModule;
import com.meltevik.company.reconsitution.mvp.contract.MonthlyPerformanceContract;
import com.meltevik.company.reconsitution.mvp.model.CommissionManageModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommissionManageModule_ProvideModelFactory implements Factory<MonthlyPerformanceContract.MonthlyPerformanceModel> {
    private final CommissionManageModule module;
    /**
     * Consulted once per get(); whether that yields a fresh or shared CommissionManageModel is up
     * to the provider.
     */
    private final Provider<CommissionManageModel> modelProvider;

    public CommissionManageModule_ProvideModelFactory(CommissionManageModule module, Provider<CommissionManageModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public MonthlyPerformanceContract.MonthlyPerformanceModel get() {
        return provideInstance(this.module, this.modelProvider);
    }

    public static MonthlyPerformanceContract.MonthlyPerformanceModel provideInstance(CommissionManageModule module, Provider<CommissionManageModel> modelProvider) {
        return proxyProvideModel(module, modelProvider.get());
    }

    public static CommissionManageModule_ProvideModelFactory create(CommissionManageModule module, Provider<CommissionManageModel> modelProvider) {
        return new CommissionManageModule_ProvideModelFactory(module, modelProvider);
    }

    /**
     * If provideModel returns null, checkNotNull throws a NullPointerException carrying this
     * message instead of passing null on.
     */
    public static MonthlyPerformanceContract.MonthlyPerformanceModel proxyProvideModel(CommissionManageModule instance, CommissionManageModel model) {
        return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
