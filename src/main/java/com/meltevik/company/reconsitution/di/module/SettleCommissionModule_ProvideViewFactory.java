/*
 * Supplies the PendingContract view from a SettleCommissionModule as a Dagger Factory; each get()
 * returns the module's getView() result by way of provideInstance and proxyProvideView, with a
 * null result rejected by checkNotNull.
 */
package com.meltevik.company.reconsitution.di.module;

import com.meltevik.company.reconsitution.module.SettleCommissionModule;
import com.meltevik.company.reconsitution.mvp.contract.PendingContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettleCommissionModule_ProvideViewFactory implements Factory<PendingContract.PendingView> {
    private final SettleCommissionModule module;

    public SettleCommissionModule_ProvideViewFactory(SettleCommissionModule module) {
        this.module = module;
    }

    @Override
    public PendingContract.PendingView get() {
        return provideInstance(this.module);
    }

    public static PendingContract.PendingView provideInstance(SettleCommissionModule module) {
        return proxyProvideView(module);
    }

    public static SettleCommissionModule_ProvideViewFactory create(SettleCommissionModule module) {
        return new SettleCommissionModule_ProvideViewFactory(module);
    }

    /**
     * The only method that calls into the module; the other entry points all end here, so the null
     * check covers every path.
     */
    public static PendingContract.PendingView proxyProvideView(SettleCommissionModule instance) {
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
