/*
 * Supplies the CompleteCommissionContract view as a Dagger Factory by reading getView() from the
 * stored CompleteCommissionModule on each get(), with no caching in between.
 */
package com.meltevik.company.reconsitution.di.module;

import com.meltevik.company.reconsitution.module.CompleteCommissionModule;
import com.meltevik.company.reconsitution.mvp.contract.CompleteCommissionContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CompleteCommissionModule_ProvideViewFactory implements Factory<CompleteCommissionContract.CompleteCommissionView> {
    private final CompleteCommissionModule module;

    public CompleteCommissionModule_ProvideViewFactory(CompleteCommissionModule module) {
        this.module = module;
    }

    @Override
    public CompleteCommissionContract.CompleteCommissionView get() {
        return provideInstance(this.module);
    }

    public static CompleteCommissionContract.CompleteCommissionView provideInstance(CompleteCommissionModule module) {
        return proxyProvideView(module);
    }

    /**
     * create and the public constructor build identical factories over the same module.
     */
    public static CompleteCommissionModule_ProvideViewFactory create(CompleteCommissionModule module) {
        return new CompleteCommissionModule_ProvideViewFactory(module);
    }

    /**
     * A null from getView() is turned into a NullPointerException with this message here, so
     * callers of get(), provideInstance or proxyProvideView never receive null.
     */
    public static CompleteCommissionContract.CompleteCommissionView proxyProvideView(CompleteCommissionModule instance) {
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
