/*
 * Reads the SpareContract.SpareView from UploadInvoicesModule.getView(). Both get() and the static
 * provideInstance lead to provideChecked, so every path applies the same null check.
 */
package com.meltevik.company.reconsitution.module;

import com.meltevik.company.reconsitution.mvp.contract.SpareContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the SpareView held by UploadInvoicesModule. DaggerUploadInvoicesComponent caches the result,
 * but this class does not.
 */
public final class InvoiceViewFactory implements Factory<SpareContract.SpareView> {
    private final UploadInvoicesModule module;

    public InvoiceViewFactory(UploadInvoicesModule module) {
        this.module = module;
    }

    @Override
    public SpareContract.SpareView get() {
        return provideInstance(module);
    }

    public static SpareContract.SpareView provideInstance(UploadInvoicesModule module) {
        return provideChecked(module);
    }

    public static InvoiceViewFactory create(UploadInvoicesModule module) {
        return new InvoiceViewFactory(module);
    }

    public static SpareContract.SpareView provideChecked(UploadInvoicesModule module) {
        // Throws NullPointerException with this message when the module's getView() returns null.
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
