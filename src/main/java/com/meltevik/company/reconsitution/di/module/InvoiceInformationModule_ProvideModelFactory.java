/*
 * Supplies the InvoiceInfoListContract model from an InvoiceInformationModule and a provider of
 * InvoiceInformationModel, implementing Dagger's Factory. get() delegates to the static
 * provideInstance, which fetches the model from the provider and passes it to proxyProvideModel;
 * there the module's provideModel result is null-checked and returned.
 */
package com.meltevik.company.reconsitution.di.module;

import com.meltevik.company.reconsitution.module.InvoiceInformationModule;
import com.meltevik.company.reconsitution.mvp.contract.InvoiceInfoListContract;
import com.meltevik.company.reconsitution.mvp.model.InvoiceInformationModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InvoiceInformationModule_ProvideModelFactory implements Factory<InvoiceInfoListContract.InvoiceInfoListModel> {
    private final InvoiceInformationModule module;
    /**
     * Read on every get(), never stored, so the factory itself keeps no model between calls.
     */
    private final Provider<InvoiceInformationModel> modelProvider;

    public InvoiceInformationModule_ProvideModelFactory(InvoiceInformationModule module, Provider<InvoiceInformationModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public InvoiceInfoListContract.InvoiceInfoListModel get() {
        return provideInstance(this.module, this.modelProvider);
    }

    public static InvoiceInfoListContract.InvoiceInfoListModel provideInstance(InvoiceInformationModule module, Provider<InvoiceInformationModel> modelProvider) {
        return proxyProvideModel(module, modelProvider.get());
    }

    public static InvoiceInformationModule_ProvideModelFactory create(InvoiceInformationModule module, Provider<InvoiceInformationModel> modelProvider) {
        return new InvoiceInformationModule_ProvideModelFactory(module, modelProvider);
    }

    /**
     * Takes an already built InvoiceInformationModel, letting a caller supply one directly without
     * any provider; a null return from provideModel becomes a NullPointerException.
     */
    public static InvoiceInfoListContract.InvoiceInfoListModel proxyProvideModel(InvoiceInformationModule instance, InvoiceInformationModel model) {
        return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
