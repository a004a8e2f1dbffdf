package com.meltevik.company.di.provider;

import com.meltevik.company.mvp.contract.OrgInfoContract;
import com.meltevik.company.mvp.model.OrgInfoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the org info contract model through {@link OrgInfoModule}.
 */
public final class OrgInfoContractFactory implements Factory<OrgInfoContract.OrgInfoModel> {
    private final OrgInfoModule module;
    private final Provider<OrgInfoModel> modelProvider;

    public OrgInfoContractFactory(
            OrgInfoModule module, Provider<OrgInfoModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    /**
     * A static factory that can be used to create instances of OrgInfoContractFactory and preserve
     * type params.
     */
    public static OrgInfoContractFactory create(
            OrgInfoModule module, Provider<OrgInfoModel> modelProvider) {
        return new OrgInfoContractFactory(module, modelProvider);
    }

    /**
     * A static method with parameter types matching the component dependencies and scoped members
     * provision method signature. It can be used to make a factory method static at call site.
     */
    public static OrgInfoContract.OrgInfoModel proxyProvideContract(
            OrgInfoModule instance, Provider<OrgInfoModel> modelProvider) {
        return provideContractFromModule(instance, modelProvider.get());
    }

    /**
     * Asks modelProvider on every call. Whether that yields a fresh model depends on the provider
     * passed in, for example a DoubleCheck wrapper in a component.
     */
    @Override
    public OrgInfoContract.OrgInfoModel get() {
        return provideContractFromModule(module, modelProvider.get());
    }

    /**
     * Shared by get and the proxy method. If castModel returns null, this throws
     * NullPointerException with the message below instead of passing null on to the presenter.
     */
    public static OrgInfoContract.OrgInfoModel provideContractFromModule(
            OrgInfoModule module, OrgInfoModel model) {
        return Preconditions.checkNotNull(
                module.castModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
