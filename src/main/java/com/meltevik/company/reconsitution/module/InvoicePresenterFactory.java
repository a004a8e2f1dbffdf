package com.meltevik.company.reconsitution.module;

import com.meltevik.company.reconsitution.mvp.contract.SpareContract;
import com.meltevik.company.reconsitution.mvp.model.UploadInvoicesModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Produces the SpareModel that DaggerUploadInvoicesComponent wraps in DoubleCheck, so there it is built
 * once per component.
 */
public final class InvoicePresenterFactory implements Factory<SpareContract.SpareModel> {
    private final UploadInvoicesModule module;

    private final Provider<UploadInvoicesModel> modelProvider;

    public InvoicePresenterFactory(UploadInvoicesModule module, Provider<UploadInvoicesModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public SpareContract.SpareModel get() {
        return provideInstance(module, modelProvider);
    }

    /**
     * modelProvider.get() runs on every call. In DaggerUploadInvoicesComponent that provider is cached,
     * so the same UploadInvoicesModel comes back each time.
     */
    public static SpareContract.SpareModel provideInstance(UploadInvoicesModule module, Provider<UploadInvoicesModel> modelProvider) {
        return providePresenterChecked(module, modelProvider.get());
    }

    public static InvoicePresenterFactory create(UploadInvoicesModule module, Provider<UploadInvoicesModel> modelProvider) {
        return new InvoicePresenterFactory(module, modelProvider);
    }

    /**
     * A null from provideModel throws NullPointerException.
     */
    public static SpareContract.SpareModel providePresenterChecked(UploadInvoicesModule module, UploadInvoicesModel model) {
        return Preconditions.checkNotNull(module.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
