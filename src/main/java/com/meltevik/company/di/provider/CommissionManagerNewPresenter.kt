/*
 * Supplies an activity-scoped component with the commission management view it was constructed
 * with and with CommissionManagerNewModel under the CommissionIndexContract.CommissionIndexModel
 * type.
 */
package com.meltevik.company.di.provider

import com.meltevik.company.mvp.contract.CommissionIndexContract
import com.meltevik.company.mvp.model.CommissionManagerNewModel
import com.jess.arms.di.scope.ActivityScope
import dagger.Module
import dagger.Provides

/**
 * Dagger module of the commission management screen: it holds the view and binds the model to its contract.
 */
@Module
class CommissionManagerNewPresenter(private val view: CommissionIndexContract.CommissionIndexView) {
    @ActivityScope
    @Provides
    fun getView(): CommissionIndexContract.CommissionIndexView {
        return view
    }

    /**
     * The argument comes from Dagger's own binding for CommissionManagerNewModel; the result is
     * that same instance, reused for the life of the component.
     */
    @ActivityScope
    @Provides
    fun castModel(model: CommissionManagerNewModel): CommissionIndexContract.CommissionIndexModel {
        return model
    }
}
