/*
 * Hands out the InvoicesListContract.InvoicesListView that UploadInvoicesPageModule returns from
 * getView(). DaggerUploadInvoicesPageFragmentComponent wraps it in DoubleCheck. Used there, the
 * module is asked once; used directly, it is asked on every get().
 */
package com.meltevik.company.reconsitution.module;

import com.meltevik.company.reconsitution.mvp.contract.InvoicesListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InvoicePageViewFactory implements Factory<InvoicesListContract.InvoicesListView> {
    private final UploadInvoicesPageModule module;

    public InvoicePageViewFactory(UploadInvoicesPageModule module) {
        this.module = module;
    }

    @Override
    public InvoicesListContract.InvoicesListView get() {
        return provideInstance(module);
    }

    public static InvoicesListContract.InvoicesListView provideInstance(UploadInvoicesPageModule module) {
        return provideChecked(module);
    }

    public static InvoicePageViewFactory create(UploadInvoicesPageModule module) {
        return new InvoicePageViewFactory(module);
    }

    public static InvoicesListContract.InvoicesListView provideChecked(UploadInvoicesPageModule module) {
        // A null view throws NullPointerException here, on the first get(), not when the factory
        // is created.
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
