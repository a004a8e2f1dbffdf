package com.meltevik.company.di.provider;

import com.meltevik.company.mvp.contract.PayCommissionNewContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the commission payment contract view held by {@link PayCommissionModule}.
 */
public final class PayCommissionContractViewFactory
        implements Factory<PayCommissionNewContract.PayCommissionNewView> {
    private final PayCommissionModule module;

    public PayCommissionContractViewFactory(PayCommissionModule module) {
        this.module = module;
    }

    /**
     * A static factory that can be used to create instances of PayCommissionContractViewFactory and
     * preserve type params.
     */
    public static PayCommissionContractViewFactory create(PayCommissionModule module) {
        return new PayCommissionContractViewFactory(module);
    }

    /**
     * A static method with parameter types matching the component dependencies and scoped members
     * provision method signature. It can be used to make a factory method static at call site.
     */
    public static PayCommissionNewContract.PayCommissionNewView proxyProvideContractView(
            PayCommissionModule instance) {
        return provideContractView(instance);
    }

    /**
     * Nothing is cached. Each call returns whatever the module holds at that moment, so a view
     * replaced in the module is picked up by later calls.
     */
    @Override
    public PayCommissionNewContract.PayCommissionNewView get() {
        return provideContractView(module);
    }

    /**
     * Shared by get and the proxy method. A null from module.getView throws NullPointerException
     * here, so the module must hold a view before the first get.
     */
    public static PayCommissionNewContract.PayCommissionNewView provideContractView(
            PayCommissionModule module) {
        return Preconditions.checkNotNull(
                module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
