/*
 * Dagger module that supplies CompleteCommissionContract's view and CompleteCommissionModel2. The
 * view is fixed at construction, and the model is built by Dagger as CompleteCommissionModel.
 */
package com.meltevik.company.reconsitution.module

import com.meltevik.company.reconsitution.mvp.contract.CompleteCommissionContract
import com.meltevik.company.reconsitution.mvp.model.CompleteCommissionModel
import com.jess.arms.di.scope.ActivityScope
import dagger.Module
import dagger.Provides

@Module
class CompleteCommissionModule(val view: CompleteCommissionContract.CompleteCommissionView) {
    @ActivityScope
    @Provides
    fun provideView(): CompleteCommissionContract.CompleteCommissionView {
        return view
    }

    @ActivityScope
    @Provides
    fun provideModel(model: CompleteCommissionModel): CompleteCommissionContract.CompleteCommissionModel2 {
        // Activity scope means one model per component, however many places ask for it.
        return model
    }
}
