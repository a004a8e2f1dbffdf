/*
 * Dagger module that binds CommissionDetailContract's view to the instance given at construction,
 * and its CommissionDetailModel2 type to CommissionDetailModel. Both bindings are activity-scoped.
 */
package com.meltevik.company.reconsitution.module

import com.meltevik.company.reconsitution.mvp.contract.CommissionDetailContract
import com.meltevik.company.reconsitution.mvp.model.CommissionDetailModel
import com.jess.arms.di.scope.ActivityScope
import dagger.Module
import dagger.Provides

@Module
class CommissionDetailModule(val view: CommissionDetailContract.CommissionDetailView) {
    @ActivityScope
    @Provides
    fun provideView(): CommissionDetailContract.CommissionDetailView {
        return view
    }

    @ActivityScope
    @Provides
    fun provideModel(model: CommissionDetailModel): CommissionDetailContract.CommissionDetailModel2 {
        // Dagger resolves the parameter, so CommissionDetailModel needs an injectable constructor
        // or another binding.
        return model
    }
}
