package com.meltevik.company.di.provider;

import com.meltevik.company.mvp.contract.OrgInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the org info contract view held by {@link OrgInfoModule}.
 */
public final class OrgInfoContractViewFactory implements Factory<OrgInfoContract.OrgInfoView> {
    private final OrgInfoModule module;

    public OrgInfoContractViewFactory(OrgInfoModule module) {
        this.module = module;
    }

    /**
     * A static factory that can be used to create instances of OrgInfoContractViewFactory and preserve
     * type params.
     */
    public static OrgInfoContractViewFactory create(OrgInfoModule module) {
        return new OrgInfoContractViewFactory(module);
    }

    /**
     * A static method with parameter types matching the component dependencies and scoped members
     * provision method signature. It can be used to make a factory method static at call site.
     */
    public static OrgInfoContract.OrgInfoView proxyProvideContractView(OrgInfoModule instance) {
        return provideContractView(instance);
    }

    /**
     * Nothing is cached. Each call returns whatever the module holds at that moment.
     */
    @Override
    public OrgInfoContract.OrgInfoView get() {
        return provideContractView(module);
    }

    /**
     * Shared by get and the proxy method. A null from module.getView throws NullPointerException
     * here, so the module must hold a view before the first get.
     */
    public static OrgInfoContract.OrgInfoView provideContractView(OrgInfoModule module) {
        return Preconditions.checkNotNull(
                module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
