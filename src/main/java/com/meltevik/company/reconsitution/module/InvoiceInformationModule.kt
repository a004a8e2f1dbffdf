/*
 * Dagger module that binds the InvoiceInfoList contract: the view passed in at construction, and
 * an InvoiceInformationModel that Dagger creates. Both are activity-scoped.
 */
package com.meltevik.company.reconsitution.module

import com.meltevik.company.reconsitution.mvp.contract.InvoiceInfoListContract
import com.meltevik.company.reconsitution.mvp.model.InvoiceInformationModel
import com.jess.arms.di.scope.ActivityScope
import dagger.Module
import dagger.Provides

@Module
class InvoiceInformationModule(val view: InvoiceInfoListContract.InvoiceInfoListView) {
    @ActivityScope
    @Provides
    fun provideView(): InvoiceInfoListContract.InvoiceInfoListView {
        return view
    }

    @ActivityScope
    @Provides
    fun provideModel(model: InvoiceInformationModel): InvoiceInfoListContract.InvoiceInfoListModel {
        // The concrete model is resolved by Dagger and returned as the contract interface.
        return model
    }
}
