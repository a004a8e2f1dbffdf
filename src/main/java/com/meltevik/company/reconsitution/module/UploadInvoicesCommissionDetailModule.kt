/*
 * Dagger module that wires the UploadCommission contract for the commission-detail invoice upload:
 * the constructor's view, plus an UploadInvoicesCommissionDetailModel that Dagger creates. Both
 * are cached per activity component.
 */
package com.meltevik.company.reconsitution.module

import com.meltevik.company.reconsitution.mvp.contract.UploadCommissionContract
import com.meltevik.company.reconsitution.mvp.model.UploadInvoicesCommissionDetailModel
import com.jess.arms.di.scope.ActivityScope
import dagger.Module
import dagger.Provides

/**
 * @Description:上传发票
 *
 */
@Module
class UploadInvoicesCommissionDetailModule(val view: UploadCommissionContract.UploadCommissionView) {
    @ActivityScope
    @Provides
    fun provideView(): UploadCommissionContract.UploadCommissionView {
        return view
    }

    @ActivityScope
    @Provides
    fun provideModel(model: UploadInvoicesCommissionDetailModel): UploadCommissionContract.UploadCommissionModel {
        // Dagger resolves the parameter, so the concrete model needs an injectable constructor.
        return model
    }
}
