/*
 * Supplies the MonthlyPerformanceContract view from a CommissionManageModule as a Dagger Factory:
 * get() goes through provideInstance to proxyProvideView, which returns the module's getView()
 * result after a null check.
 */
package com.meltevik.company.reconsitution.di.module;

import com.meltevik.company.reconsitution.module.CommissionManageModule;
import com.meltevik.company.reconsitution.mvp.contract.MonthlyPerformanceContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommissionManageModule_ProvideViewFactory implements Factory<MonthlyPerformanceContract.MonthlyPerformanceView> {
    private final CommissionManageModule module;

    /**
     * No check is made on the module here, so a null module only fails later, with a
     * NullPointerException at the getView() call inside proxyProvideView rather than at
     * construction.
     */
    public CommissionManageModule_ProvideViewFactory(CommissionManageModule module) {
        this.module = module;
    }

    @Override
    public MonthlyPerformanceContract.MonthlyPerformanceView get() {
        return provideInstance(this.module);
    }

    public static MonthlyPerformanceContract.MonthlyPerformanceView provideInstance(CommissionManageModule module) {
        return proxyProvideView(module);
    }

    public static CommissionManageModule_ProvideViewFactory create(CommissionManageModule module) {
        return new CommissionManageModule_ProvideViewFactory(module);
    }

    public static MonthlyPerformanceContract.MonthlyPerformanceView proxyProvideView(CommissionManageModule instance) {
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
