package com.meltevik.company.di.provider;

import com.meltevik.company.mvp.contract.InvoiceContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the contract view for org info editing held by {@link OrgInfoEditModule}.
 */
public final class OrgInfoEditContractViewFactory
        implements Factory<InvoiceContract.InvoiceView> {
    private final OrgInfoEditModule module;

    public OrgInfoEditContractViewFactory(OrgInfoEditModule module) {
        this.module = module;
    }

    /**
     * A static factory that can be used to create instances of OrgInfoEditContractViewFactory and
     * preserve type params.
     */
    public static OrgInfoEditContractViewFactory create(OrgInfoEditModule module) {
        return new OrgInfoEditContractViewFactory(module);
    }

    /**
     * A static method with parameter types matching the component dependencies and scoped members
     * provision method signature. It can be used to make a factory method static at call site.
     */
    public static InvoiceContract.InvoiceView proxyProvideContractView(
            OrgInfoEditModule instance) {
        return provideContractView(instance);
    }

    /**
     * Nothing is cached. Each call returns whatever the module holds at that moment.
     */
    @Override
    public InvoiceContract.InvoiceView get() {
        return provideContractView(module);
    }

    /**
     * Shared by get and the proxy method. A null from module.getView throws NullPointerException
     * here, so the module must hold its view before the first get.
     */
    public static InvoiceContract.InvoiceView provideContractView(OrgInfoEditModule module) {
        return Preconditions.checkNotNull(
                module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
