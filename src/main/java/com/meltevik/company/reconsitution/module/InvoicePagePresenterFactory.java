/*
 * Produces the InvoicesListContract.InvoicesListModel by passing an UploadInvoicesPageModel to
 * UploadInvoicesPageModule.provideModel. DaggerUploadInvoicesPageFragmentComponent wraps this
 * factory in DoubleCheck. There, the model provider it receives is also cached. This class caches
 * nothing itself.
 */
package com.meltevik.company.reconsitution.module;

import com.meltevik.company.reconsitution.mvp.contract.InvoicesListContract;
import com.meltevik.company.reconsitution.mvp.model.UploadInvoicesPageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InvoicePagePresenterFactory implements Factory<InvoicesListContract.InvoicesListModel> {
    private final UploadInvoicesPageModule module;

    private final Provider<UploadInvoicesPageModel> modelProvider;

    public InvoicePagePresenterFactory(UploadInvoicesPageModule module, Provider<UploadInvoicesPageModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public InvoicesListContract.InvoicesListModel get() {
        return provideInstance(module, modelProvider);
    }

    public static InvoicesListContract.InvoicesListModel provideInstance(UploadInvoicesPageModule module, Provider<UploadInvoicesPageModel> modelProvider) {
        // Runs modelProvider.get() each call. Under the page component that yields the same cached
        // page model.
        return providePresenterChecked(module, modelProvider.get());
    }

    public static InvoicePagePresenterFactory create(UploadInvoicesPageModule module, Provider<UploadInvoicesPageModel> modelProvider) {
        return new InvoicePagePresenterFactory(module, modelProvider);
    }

    public static InvoicesListContract.InvoicesListModel providePresenterChecked(UploadInvoicesPageModule module, UploadInvoicesPageModel model) {
        // A null from provideModel throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
