/*
 * Dagger module binding PendingContract's view to the constructor argument and its model to a
 * Dagger-built SettleCommissionModel, each kept once per activity component.
 */
package com.meltevik.company.reconsitution.module

import com.meltevik.company.reconsitution.mvp.contract.PendingContract
import com.meltevik.company.reconsitution.mvp.model.SettleCommissionModel
import com.jess.arms.di.scope.ActivityScope
import dagger.Module
import dagger.Provides

/**
 * @Description:待结佣
 *
 */
@Module
class SettleCommissionModule(val view: PendingContract.PendingView) {
    @ActivityScope
    @Provides
    fun provideView(): PendingContract.PendingView {
        return view
    }

    @ActivityScope
    @Provides
    fun provideModel(model: SettleCommissionModel): PendingContract.PendingModel {
        // SettleCommissionModel must be constructible by Dagger.
        return model
    }
}
