/*
 * Activity-scoped Dagger component that injects SubmitSettleCommissionActivity, with
 * CommissionSubmit contract bindings from SubmitSettleCommissionModule and app-wide ones from
 * AppComponent.
 */
package com.meltevik.company.reconsitution.component

import com.meltevik.company.reconsitution.module.SubmitSettleCommissionModule
import com.meltevik.company.reconsitution.mvp.ui.commission.SubmitSettleCommissionActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import dagger.Component

/**
 * @Description:待结佣
 *
 */
@ActivityScope
@Component(modules = arrayOf(SubmitSettleCommissionModule::class), dependencies = arrayOf(AppComponent::class))
interface SubmitSettleCommissionComponent {

    /**
     * Call this once the component is built; injected fields stay unset until then.
     */
    fun inject(activity: SubmitSettleCommissionActivity)

}
