/*
 * Supplies the ReservedContract view from a ReturnResidenceDetailModule as a Dagger Factory: get()
 * and the static provideInstance both end in proxyProvideView, which returns the module's
 * getView() result after a null check.
 */
package com.meltevik.company.reconsitution.di.module;

import com.meltevik.company.reconsitution.module.ReturnResidenceDetailModule;
import com.meltevik.company.reconsitution.mvp.contract.ReservedContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReturnResidenceDetailModule_ProvideViewFactory implements Factory<ReservedContract.ReservedView> {
    private final ReturnResidenceDetailModule module;

    public ReturnResidenceDetailModule_ProvideViewFactory(ReturnResidenceDetailModule module) {
        this.module = module;
    }

    @Override
    public ReservedContract.ReservedView get() {
        return provideInstance(this.module);
    }

    public static ReservedContract.ReservedView provideInstance(ReturnResidenceDetailModule module) {
        return proxyProvideView(module);
    }

    public static ReturnResidenceDetailModule_ProvideViewFactory create(ReturnResidenceDetailModule module) {
        return new ReturnResidenceDetailModule_ProvideViewFactory(module);
    }

    /**
     * No caching happens here, so getView() is called again on every request and whether the same
     * view comes back depends on the module.
     */
    public static ReservedContract.ReservedView proxyProvideView(ReturnResidenceDetailModule instance) {
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
