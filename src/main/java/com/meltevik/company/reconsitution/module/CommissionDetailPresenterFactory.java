/*
 * Turns an UploadInvoicesCommissionDetailModel into the
 * UploadCommissionContract.UploadCommissionModel returned by
 * UploadInvoicesCommissionDetailModule.provideModel. The instance get() forwards its two fields to
 * the static provideInstance. That method fetches the model and calls providePresenterChecked.
 * This factory stores only the module and provider and keeps no result, so any caching must come
 * from the caller.
 */
package com.meltevik.company.reconsitution.module;

import com.meltevik.company.reconsitution.mvp.contract.UploadCommissionContract;
import com.meltevik.company.reconsitution.mvp.model.UploadInvoicesCommissionDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommissionDetailPresenterFactory implements Factory<UploadCommissionContract.UploadCommissionModel> {
    private final UploadInvoicesCommissionDetailModule module;

    private final Provider<UploadInvoicesCommissionDetailModel> modelProvider;

    public CommissionDetailPresenterFactory(UploadInvoicesCommissionDetailModule module, Provider<UploadInvoicesCommissionDetailModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public UploadCommissionContract.UploadCommissionModel get() {
        return provideInstance(module, modelProvider);
    }

    public static UploadCommissionContract.UploadCommissionModel provideInstance(UploadInvoicesCommissionDetailModule module, Provider<UploadInvoicesCommissionDetailModel> modelProvider) {
        // The model is fetched anew on each call. A provider that builds fresh objects gives a
        // fresh model every time.
        return providePresenterChecked(module, modelProvider.get());
    }

    /**
     * A plain static wrapper around the constructor; it neither checks nor stores anything beyond
     * the two arguments.
     */
    public static CommissionDetailPresenterFactory create(UploadInvoicesCommissionDetailModule module, Provider<UploadInvoicesCommissionDetailModel> modelProvider) {
        return new CommissionDetailPresenterFactory(module, modelProvider);
    }

    public static UploadCommissionContract.UploadCommissionModel providePresenterChecked(UploadInvoicesCommissionDetailModule module, UploadInvoicesCommissionDetailModel model) {
        // A null returned by the module stops here with NullPointerException and this message.
        return Preconditions.checkNotNull(module.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
