/*
 * Supplies the DraftContract.DraftView that UploadImageModule returns from getView(). get() and
 * provideInstance both end in provideChecked. Nothing is cached, so each call reaches the module.
 */
package com.meltevik.company.reconsitution.module;

import com.meltevik.company.reconsitution.mvp.contract.DraftContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UploadImageViewFactory implements Factory<DraftContract.DraftView> {
    private final UploadImageModule module;

    public UploadImageViewFactory(UploadImageModule module) {
        this.module = module;
    }

    @Override
    public DraftContract.DraftView get() {
        return provideInstance(module);
    }

    public static DraftContract.DraftView provideInstance(UploadImageModule module) {
        return provideChecked(module);
    }

    public static UploadImageViewFactory create(UploadImageModule module) {
        return new UploadImageViewFactory(module);
    }

    public static DraftContract.DraftView provideChecked(UploadImageModule module) {
        // A null view from the module throws NullPointerException rather than being returned.
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
