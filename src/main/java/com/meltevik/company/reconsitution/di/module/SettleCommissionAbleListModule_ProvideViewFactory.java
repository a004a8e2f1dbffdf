/*
 * Supplies the SettleCommissionContract view from a SettleCommissionAbleListModule as a Dagger
 * Factory; get() routes through provideInstance to proxyProvideView, which returns the module's
 * getView() result and throws a NullPointerException with the fixed message if it is null.
 */
package com.meltevik.company.reconsitution.di.module;

import com.meltevik.company.reconsitution.module.SettleCommissionAbleListModule;
import com.meltevik.company.reconsitution.mvp.contract.SettleCommissionContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettleCommissionAbleListModule_ProvideViewFactory implements Factory<SettleCommissionContract.SettleCommissionView> {
    private final SettleCommissionAbleListModule module;

    public SettleCommissionAbleListModule_ProvideViewFactory(SettleCommissionAbleListModule module) {
        this.module = module;
    }

    @Override
    public SettleCommissionContract.SettleCommissionView get() {
        return provideInstance(this.module);
    }

    public static SettleCommissionContract.SettleCommissionView provideInstance(SettleCommissionAbleListModule module) {
        return proxyProvideView(module);
    }

    /**
     * Equivalent to the public constructor; neither checks the module, so a null one fails only
     * when get() calls getView() on it.
     */
    public static SettleCommissionAbleListModule_ProvideViewFactory create(SettleCommissionAbleListModule module) {
        return new SettleCommissionAbleListModule_ProvideViewFactory(module);
    }

    public static SettleCommissionContract.SettleCommissionView proxyProvideView(SettleCommissionAbleListModule instance) {
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
