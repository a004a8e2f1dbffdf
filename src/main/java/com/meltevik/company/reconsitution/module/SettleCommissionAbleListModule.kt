/*
 * Fragment-scoped Dagger module that gives the SettleCommission contract a constructor-supplied
 * view and a Dagger-built SettleCommissionAbleListModel. Both fragments injected by
 * SettleCommissionFragmentComponent get these bindings.
 */
package com.meltevik.company.reconsitution.module

import com.meltevik.company.reconsitution.mvp.contract.SettleCommissionContract
import com.meltevik.company.reconsitution.mvp.model.SettleCommissionAbleListModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

@Module
class SettleCommissionAbleListModule(val view: SettleCommissionContract.SettleCommissionView) {
    @FragmentScope
    @Provides
    fun provideView(): SettleCommissionContract.SettleCommissionView {
        return view
    }

    @FragmentScope
    @Provides
    fun provideModel(modelAble: SettleCommissionAbleListModel): SettleCommissionContract.SettleCommissionModel2 {
        // Cached for the life of the fragment component.
        return modelAble
    }
}
