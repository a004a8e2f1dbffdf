package com.meltevik.company.di.provider;

import com.meltevik.company.mvp.contract.PayCommissionNewContract;
import com.meltevik.company.mvp.model.PayCommissionNewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the commission payment contract model through {@link PayCommissionModule}.
 */
public final class PayCommissionContractFactory
        implements Factory<PayCommissionNewContract.PayCommissionNewModel> {
    private final PayCommissionModule module;
    private final Provider<PayCommissionNewModel> modelProvider;

    public PayCommissionContractFactory(PayCommissionModule module,
                                        Provider<PayCommissionNewModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    /**
     * A static factory that can be used to create instances of PayCommissionContractFactory and
     * preserve type params.
     */
    public static PayCommissionContractFactory create(
            PayCommissionModule module, Provider<PayCommissionNewModel> modelProvider) {
        return new PayCommissionContractFactory(module, modelProvider);
    }

    /**
     * A static method with parameter types matching the component dependencies and scoped members
     * provision method signature. It can be used to make a factory method static at call site.
     */
    public static PayCommissionNewContract.PayCommissionNewModel proxyProvideContract(
            PayCommissionModule instance, Provider<PayCommissionNewModel> modelProvider) {
        // Calls modelProvider.get once per call, exactly like get, so both paths see the same
        // caching behaviour.
        return provideContractFromModule(instance, modelProvider.get());
    }

    /**
     * Asks modelProvider on every call. Whether that yields a fresh model depends on the provider
     * passed in, for example a DoubleCheck wrapper in a component.
     */
    @Override
    public PayCommissionNewContract.PayCommissionNewModel get() {
        return provideContractFromModule(module, modelProvider.get());
    }

    /**
     * Shared by get and the proxy method. If castModel returns null, this throws
     * NullPointerException with the message below instead of passing null on to the presenter.
     */
    public static PayCommissionNewContract.PayCommissionNewModel provideContractFromModule(
            PayCommissionModule module, PayCommissionNewModel model) {
        return Preconditions.checkNotNull(
                module.castModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
