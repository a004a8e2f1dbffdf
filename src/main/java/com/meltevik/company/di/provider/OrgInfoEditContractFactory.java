package com.meltevik.company.di.provider;

import com.meltevik.company.mvp.contract.InvoiceContract;
import com.meltevik.company.mvp.model.OrgInfoEditModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the contract model for org info editing through {@link OrgInfoEditModule}.
 */
public final class OrgInfoEditContractFactory
        implements Factory<InvoiceContract.InvoiceModel> {
    private final OrgInfoEditModule module;
    private final Provider<OrgInfoEditModel> modelProvider;

    public OrgInfoEditContractFactory(
            OrgInfoEditModule module, Provider<OrgInfoEditModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    /**
     * A static factory that can be used to create instances of OrgInfoEditContractFactory and
     * preserve type params.
     */
    public static OrgInfoEditContractFactory create(
            OrgInfoEditModule module, Provider<OrgInfoEditModel> modelProvider) {
        return new OrgInfoEditContractFactory(module, modelProvider);
    }

    /**
     * A static method with parameter types matching the component dependencies and scoped members
     * provision method signature. It can be used to make a factory method static at call site.
     */
    public static InvoiceContract.InvoiceModel proxyProvideContract(
            OrgInfoEditModule instance, Provider<OrgInfoEditModel> modelProvider) {
        return provideContractFromModule(instance, modelProvider.get());
    }

    /**
     * Asks modelProvider on every call. Whether that yields a fresh model depends on the provider
     * passed in, for example a DoubleCheck wrapper in a component.
     */
    @Override
    public InvoiceContract.InvoiceModel get() {
        return provideContractFromModule(module, modelProvider.get());
    }

    /**
     * Shared by get and the proxy method. If castModel returns null, this throws
     * NullPointerException with the message below instead of passing null on to the presenter that
     * uses this model.
     */
    public static InvoiceContract.InvoiceModel provideContractFromModule(
            OrgInfoEditModule module, OrgInfoEditModel model) {
        return Preconditions.checkNotNull(
                module.castModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
