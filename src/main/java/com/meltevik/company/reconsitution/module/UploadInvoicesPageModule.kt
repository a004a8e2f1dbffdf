/*
 * Fragment-scoped Dagger module that supplies the InvoicesList contract: the view given at
 * construction, and an UploadInvoicesPageModel built by Dagger.
 */
package com.meltevik.company.reconsitution.module

import com.meltevik.company.reconsitution.mvp.contract.InvoicesListContract
import com.meltevik.company.reconsitution.mvp.model.UploadInvoicesPageModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

/**
 * @Description: 上传发票
 *
 */
@Module
class UploadInvoicesPageModule(val view: InvoicesListContract.InvoicesListView) {
    @FragmentScope
    @Provides
    fun provideView(): InvoicesListContract.InvoicesListView {
        return view
    }

    @FragmentScope
    @Provides
    fun provideModel(model: UploadInvoicesPageModel): InvoicesListContract.InvoicesListModel {
        // Cached once per fragment component and returned as the contract type.
        return model
    }
}
