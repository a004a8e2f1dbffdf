/*
 * Supplies the CommissionSubmitContract.CommissionSubmitView that SubmitSettleCommissionModule
 * returns from getView(). Both get() and provideInstance lead to provideChecked. The module is
 * queried on every call, because this class stores only the module.
 */
package com.meltevik.company.reconsitution.module;

import com.meltevik.company.reconsitution.mvp.contract.CommissionSubmitContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommissionViewFactory implements Factory<CommissionSubmitContract.CommissionSubmitView> {
    private final SubmitSettleCommissionModule module;

    public CommissionViewFactory(SubmitSettleCommissionModule module) {
        this.module = module;
    }

    @Override
    public CommissionSubmitContract.CommissionSubmitView get() {
        return provideInstance(module);
    }

    public static CommissionSubmitContract.CommissionSubmitView provideInstance(SubmitSettleCommissionModule module) {
        return provideChecked(module);
    }

    public static CommissionViewFactory create(SubmitSettleCommissionModule module) {
        return new CommissionViewFactory(module);
    }

    public static CommissionSubmitContract.CommissionSubmitView provideChecked(SubmitSettleCommissionModule module) {
        // A null from getView() becomes a NullPointerException carrying this message instead of a
        // null view.
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
