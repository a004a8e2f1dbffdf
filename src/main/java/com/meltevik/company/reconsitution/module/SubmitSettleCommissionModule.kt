/*
 * Dagger module that provides the CommissionSubmit contract: the view instance passed at
 * construction, and a SubmitSettleCommissionModel created by Dagger. Both are activity-scoped.
 */
package com.meltevik.company.reconsitution.module

import com.meltevik.company.reconsitution.mvp.contract.CommissionSubmitContract
import com.meltevik.company.reconsitution.mvp.model.SubmitSettleCommissionModel
import com.jess.arms.di.scope.ActivityScope
import dagger.Module
import dagger.Provides

@Module
class SubmitSettleCommissionModule(val view: CommissionSubmitContract.CommissionSubmitView) {
    @ActivityScope
    @Provides
    fun provideView(): CommissionSubmitContract.CommissionSubmitView {
        return view
    }

    @ActivityScope
    @Provides
    fun provideModel(model: SubmitSettleCommissionModel): CommissionSubmitContract.CommissionSubmitModel {
        // Upcasts the injected model, so callers depend only on the contract interface.
        return model
    }
}
