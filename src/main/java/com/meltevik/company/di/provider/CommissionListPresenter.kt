/*
 * Used by a fragment-scoped component: the CommissionView given to the constructor and
 * CommissionListModel typed as CommissionContract.CommissionApi are each created once per
 * component and then reused.
 */
package com.meltevik.company.di.provider

import com.meltevik.company.mvp.contract.CommissionContract
import com.meltevik.company.mvp.model.CommissionListModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

/**
 * Dagger module of the commission list page: it holds the view and binds the model to its contract.
 */
@Module
class CommissionListPresenter(private val view: CommissionContract.CommissionView) {
    @FragmentScope
    @Provides
    fun getView(): CommissionContract.CommissionView {
        return view
    }

    /**
     * Dagger supplies the CommissionListModel, and it is returned unchanged.
     */
    @FragmentScope
    @Provides
    fun castModel(model: CommissionListModel): CommissionContract.CommissionApi {
        return model
    }
}
