/*
 * Supplies a DraftContract.DraftModel by passing an UploadImageModel to
 * UploadImageModule.provideModel. The instance get() defers to the static provideInstance. That
 * method takes a model from the provider and calls providePresenterChecked. No result is held, so
 * each get() asks the provider and the module again.
 */
package com.meltevik.company.reconsitution.module;

import com.meltevik.company.reconsitution.mvp.contract.DraftContract;
import com.meltevik.company.reconsitution.mvp.model.UploadImageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UploadImagePresenterFactory implements Factory<DraftContract.DraftModel> {
    private final UploadImageModule module;

    private final Provider<UploadImageModel> modelProvider;

    public UploadImagePresenterFactory(UploadImageModule module, Provider<UploadImageModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public DraftContract.DraftModel get() {
        return provideInstance(module, modelProvider);
    }

    public static DraftContract.DraftModel provideInstance(UploadImageModule module, Provider<UploadImageModel> modelProvider) {
        // The provider is asked on every call. A fresh UploadImageModel appears unless that
        // provider caches.
        return providePresenterChecked(module, modelProvider.get());
    }

    public static UploadImagePresenterFactory create(UploadImageModule module, Provider<UploadImageModel> modelProvider) {
        return new UploadImagePresenterFactory(module, modelProvider);
    }

    public static DraftContract.DraftModel providePresenterChecked(UploadImageModule module, UploadImageModel model) {
        // Rejects a null from provideModel with NullPointerException and this message.
        return Preconditions.checkNotNull(module.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
