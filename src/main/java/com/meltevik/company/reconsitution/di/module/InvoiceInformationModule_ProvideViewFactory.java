/*
 * Supplies the InvoiceInfoListContract view from an InvoiceInformationModule as a Dagger Factory;
 * each get() runs provideInstance and then proxyProvideView, which returns the module's getView()
 * result once checkNotNull has confirmed it is non-null.
 */
package com.meltevik.company.reconsitution.di.module;

import com.meltevik.company.reconsitution.module.InvoiceInformationModule;
import com.meltevik.company.reconsitution.mvp.contract.InvoiceInfoListContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InvoiceInformationModule_ProvideViewFactory implements Factory<InvoiceInfoListContract.InvoiceInfoListView> {
    /**
     * Set once in the constructor; every view this factory returns comes from getView() on this
     * one module.
     */
    private final InvoiceInformationModule module;

    public InvoiceInformationModule_ProvideViewFactory(InvoiceInformationModule module) {
        this.module = module;
    }

    @Override
    public InvoiceInfoListContract.InvoiceInfoListView get() {
        return provideInstance(this.module);
    }

    /**
     * Adds nothing beyond delegating to proxyProvideView.
     */
    public static InvoiceInfoListContract.InvoiceInfoListView provideInstance(InvoiceInformationModule module) {
        return proxyProvideView(module);
    }

    public static InvoiceInformationModule_ProvideViewFactory create(InvoiceInformationModule module) {
        return new InvoiceInformationModule_ProvideViewFactory(module);
    }

    public static InvoiceInfoListContract.InvoiceInfoListView proxyProvideView(InvoiceInformationModule instance) {
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
