/*
 * Builds a CommissionDetailContract.CommissionDetailModel2 by giving a CommissionDetailModel to
 * CommissionDetailModule.provideModel. get() passes the stored module and provider to the static
 * provideInstance. That method obtains the model and calls providePresenterChecked. No instance is
 * remembered, so repeated get() calls invoke provideModel each time.
 */
package com.meltevik.company.reconsitution.module;

import com.meltevik.company.reconsitution.mvp.contract.CommissionDetailContract;
import com.meltevik.company.reconsitution.mvp.model.CommissionDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommissionPresenterFactory implements Factory<CommissionDetailContract.CommissionDetailModel2> {
    private final CommissionDetailModule module;

    private final Provider<CommissionDetailModel> modelProvider;

    public CommissionPresenterFactory(CommissionDetailModule module, Provider<CommissionDetailModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public CommissionDetailContract.CommissionDetailModel2 get() {
        return provideInstance(module, modelProvider);
    }

    public static CommissionDetailContract.CommissionDetailModel2 provideInstance(CommissionDetailModule module, Provider<CommissionDetailModel> modelProvider) {
        // Calls modelProvider.get() every time. Reuse of the model depends entirely on the
        // provider passed in.
        return providePresenterChecked(module, modelProvider.get());
    }

    public static CommissionPresenterFactory create(CommissionDetailModule module, Provider<CommissionDetailModel> modelProvider) {
        return new CommissionPresenterFactory(module, modelProvider);
    }

    public static CommissionDetailContract.CommissionDetailModel2 providePresenterChecked(CommissionDetailModule module, CommissionDetailModel model) {
        // Throws NullPointerException with this message when provideModel returns null.
        return Preconditions.checkNotNull(module.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
