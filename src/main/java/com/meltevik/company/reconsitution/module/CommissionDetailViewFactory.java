/*
 * Supplies the UploadCommissionContract.UploadCommissionView held by
 * UploadInvoicesCommissionDetailModule, read through its getView(). Every route, the instance
 * get() or the static provideInstance, reaches provideChecked. The module is asked again on every
 * call, since nothing is cached here.
 */
package com.meltevik.company.reconsitution.module;

import com.meltevik.company.reconsitution.mvp.contract.UploadCommissionContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommissionDetailViewFactory implements Factory<UploadCommissionContract.UploadCommissionView> {
    private final UploadInvoicesCommissionDetailModule module;

    public CommissionDetailViewFactory(UploadInvoicesCommissionDetailModule module) {
        this.module = module;
    }

    @Override
    public UploadCommissionContract.UploadCommissionView get() {
        return provideInstance(module);
    }

    public static UploadCommissionContract.UploadCommissionView provideInstance(UploadInvoicesCommissionDetailModule module) {
        return provideChecked(module);
    }

    public static CommissionDetailViewFactory create(UploadInvoicesCommissionDetailModule module) {
        return new CommissionDetailViewFactory(module);
    }

    public static UploadCommissionContract.UploadCommissionView provideChecked(UploadInvoicesCommissionDetailModule module) {
        // If getView() yields null, this throws NullPointerException with the given message.
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
