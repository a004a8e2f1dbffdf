/*
 * Gives the settlement details editor's activity-scoped component its InvoiceView, fixed at
 * construction, and OrgInfoEditModel under the InvoiceContract.InvoiceModel type.
 */
package com.meltevik.company.di.provider

import com.meltevik.company.mvp.contract.InvoiceContract
import com.meltevik.company.mvp.model.OrgInfoEditModel
import com.jess.arms.di.scope.ActivityScope
import dagger.Module
import dagger.Provides

/**
 * Dagger module of the settlement details editor: it holds the view and binds the model to its contract.
 */
@Module
class OrgInfoEditModule(private val view: InvoiceContract.InvoiceView) {
    @ActivityScope
    @Provides
    fun getView(): InvoiceContract.InvoiceView {
        return view
    }

    /**
     * No conversion happens; the argument is the result.
     */
    @ActivityScope
    @Provides
    fun castModel(model: OrgInfoEditModel): InvoiceContract.InvoiceModel {
        return model
    }
}
