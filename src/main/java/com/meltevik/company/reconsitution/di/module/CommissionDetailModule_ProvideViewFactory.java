/*
 * Supplies the CommissionDetailContract view by asking a CommissionDetailModule for it,
 * implementing Dagger's Factory so it can be handed out as a provider. get() passes the stored
 * module to provideInstance, which passes it to proxyProvideView, where the module's getView()
 * result is null-checked and returned.
 */
package com.meltevik.company.reconsitution.di.module;

import com.meltevik.company.reconsitution.module.CommissionDetailModule;
import com.meltevik.company.reconsitution.mvp.contract.CommissionDetailContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommissionDetailModule_ProvideViewFactory implements Factory<CommissionDetailContract.CommissionDetailView> {
    private final CommissionDetailModule module;

    public CommissionDetailModule_ProvideViewFactory(CommissionDetailModule module) {
        this.module = module;
    }

    @Override
    public CommissionDetailContract.CommissionDetailView get() {
        return provideInstance(this.module);
    }

    /**
     * Static entry that yields the same value as get() from any module without needing a factory
     * object.
     */
    public static CommissionDetailContract.CommissionDetailView provideInstance(CommissionDetailModule module) {
        return proxyProvideView(module);
    }

    public static CommissionDetailModule_ProvideViewFactory create(CommissionDetailModule module) {
        return new CommissionDetailModule_ProvideViewFactory(module);
    }

    public static CommissionDetailContract.CommissionDetailView proxyProvideView(CommissionDetailModule instance) {
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
