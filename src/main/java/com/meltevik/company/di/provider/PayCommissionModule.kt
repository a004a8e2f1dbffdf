/*
 * Supplies PayCommissionNewContract for an activity-scoped component: the PayCommissionNewView
 * passed in, and PayCommissionNewModel as the contract's model interface of the same simple name.
 */
package com.meltevik.company.di.provider

import com.meltevik.company.mvp.contract.PayCommissionNewContract
import com.meltevik.company.mvp.model.PayCommissionNewModel
import com.jess.arms.di.scope.ActivityScope
import dagger.Module
import dagger.Provides

/**
 * Dagger module of the paid commission screen: it holds the view and binds the model to its contract.
 */
@Module
class PayCommissionModule(private val view: PayCommissionNewContract.PayCommissionNewView) {
    @ActivityScope
    @Provides
    fun getView(): PayCommissionNewContract.PayCommissionNewView {
        return view
    }

    /**
     * Returns the concrete model typed as the nested
     * PayCommissionNewContract.PayCommissionNewModel interface.
     */
    @ActivityScope
    @Provides
    fun castModel(model: PayCommissionNewModel): PayCommissionNewContract.PayCommissionNewModel {
        return model
    }
}
