/*
 * Supplies an AddInvoiceContract.AddInvoiceModel by passing an AddInvoiceInformationModel to
 * AddInvoiceInformationModule.provideModel. The instance get() defers to the static
 * provideInstance. That method pulls a model from the provider and hands it to
 * providePresenterChecked. Nothing is cached here, so each get() repeats both steps.
 */
package com.meltevik.company.reconsitution.module;

import com.meltevik.company.reconsitution.mvp.contract.AddInvoiceContract;
import com.meltevik.company.reconsitution.mvp.model.AddInvoiceInformationModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AddInvoicePresenterFactory implements Factory<AddInvoiceContract.AddInvoiceModel> {
    private final AddInvoiceInformationModule module;

    private final Provider<AddInvoiceInformationModel> modelProvider;

    public AddInvoicePresenterFactory(AddInvoiceInformationModule module, Provider<AddInvoiceInformationModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public AddInvoiceContract.AddInvoiceModel get() {
        return provideInstance(module, modelProvider);
    }

    public static AddInvoiceContract.AddInvoiceModel provideInstance(AddInvoiceInformationModule module, Provider<AddInvoiceInformationModel> modelProvider) {
        // modelProvider.get() runs on every call. Whether the same model comes back depends on the
        // provider supplied to create().
        return providePresenterChecked(module, modelProvider.get());
    }

    public static AddInvoicePresenterFactory create(AddInvoiceInformationModule module, Provider<AddInvoiceInformationModel> modelProvider) {
        return new AddInvoicePresenterFactory(module, modelProvider);
    }

    public static AddInvoiceContract.AddInvoiceModel providePresenterChecked(AddInvoiceInformationModule module, AddInvoiceInformationModel model) {
        // A null from provideModel throws NullPointerException with this message instead of being
        // returned.
        return Preconditions.checkNotNull(module.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
