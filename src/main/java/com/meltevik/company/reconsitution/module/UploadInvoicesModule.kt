/*
 * Dagger module binding SpareContract's view to the constructor argument and its model to a
 * Dagger-built UploadInvoicesModel, both activity-scoped.
 */
package com.meltevik.company.reconsitution.module

import com.meltevik.company.reconsitution.mvp.contract.SpareContract
import com.meltevik.company.reconsitution.mvp.model.UploadInvoicesModel
import com.jess.arms.di.scope.ActivityScope
import dagger.Module
import dagger.Provides

/**
 * @Description: 上传发票
 *
 */
@Module
class UploadInvoicesModule(val view: SpareContract.SpareView) {
    @ActivityScope
    @Provides
    fun provideView(): SpareContract.SpareView {
        return view
    }

    @ActivityScope
    @Provides
    fun provideModel(model: UploadInvoicesModel): SpareContract.SpareModel {
        // Exposes the concrete model under the SpareModel interface.
        return model
    }
}
