/*
 * Dagger module that hands the AddInvoice contract to the graph. The view comes from the
 * constructor and the model from Dagger, and each is cached per activity component.
 */
package com.meltevik.company.reconsitution.module

import com.meltevik.company.reconsitution.mvp.contract.AddInvoiceContract
import com.meltevik.company.reconsitution.mvp.model.AddInvoiceInformationModel
import com.jess.arms.di.scope.ActivityScope
import dagger.Module
import dagger.Provides

/**
 * @Description:增加发票信息
 *
 */
@Module
class AddInvoiceInformationModule(val view: AddInvoiceContract.AddInvoiceView) {
    @ActivityScope
    @Provides
    fun provideView(): AddInvoiceContract.AddInvoiceView {
        // Returns the exact instance passed to the constructor, never a new one.
        return view
    }

    @ActivityScope
    @Provides
    fun provideModel(model: AddInvoiceInformationModel): AddInvoiceContract.AddInvoiceModel {
        // Dagger must be able to construct AddInvoiceInformationModel itself; this method only
        // exposes it as the contract type.
        return model
    }
}
