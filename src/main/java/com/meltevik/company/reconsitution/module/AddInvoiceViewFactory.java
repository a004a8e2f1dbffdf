/*
 * Supplies the AddInvoiceContract.AddInvoiceView that AddInvoiceInformationModule returns from
 * getView(). get() and provideInstance both end in provideChecked. No result is kept, so each call
 * asks the module again.
 */
package com.meltevik.company.reconsitution.module;

import com.meltevik.company.reconsitution.mvp.contract.AddInvoiceContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddInvoiceViewFactory implements Factory<AddInvoiceContract.AddInvoiceView> {
    private final AddInvoiceInformationModule module;

    public AddInvoiceViewFactory(AddInvoiceInformationModule module) {
        this.module = module;
    }

    @Override
    public AddInvoiceContract.AddInvoiceView get() {
        return provideInstance(module);
    }

    public static AddInvoiceContract.AddInvoiceView provideInstance(AddInvoiceInformationModule module) {
        return provideChecked(module);
    }

    public static AddInvoiceViewFactory create(AddInvoiceInformationModule module) {
        return new AddInvoiceViewFactory(module);
    }

    public static AddInvoiceContract.AddInvoiceView provideChecked(AddInvoiceInformationModule module) {
        // A null view from the module throws NullPointerException rather than being passed on.
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
