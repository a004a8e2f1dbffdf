/*
 * Dagger module that exposes the MonthlyPerformance contract for the commission-manage screen: the
 * constructor's view and a Dagger-built CommissionManageModel, each held once per activity
 * component.
 */
package com.meltevik.company.reconsitution.module

import com.meltevik.company.reconsitution.mvp.contract.MonthlyPerformanceContract
import com.meltevik.company.reconsitution.mvp.model.CommissionManageModel
import com.jess.arms.di.scope.ActivityScope
import dagger.Module
import dagger.Provides

@Module
class CommissionManageModule(val view: MonthlyPerformanceContract.MonthlyPerformanceView) {
    @ActivityScope
    @Provides
    fun provideView(): MonthlyPerformanceContract.MonthlyPerformanceView {
        // Same instance on every request.
        return view
    }

    @ActivityScope
    @Provides
    fun provideModel(model: CommissionManageModel): MonthlyPerformanceContract.MonthlyPerformanceModel {
        // Upcasts the injected CommissionManageModel to the contract interface.
        return model
    }
}
