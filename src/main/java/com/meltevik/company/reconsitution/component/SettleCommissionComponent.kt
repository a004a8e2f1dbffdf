/*
 * Activity-scoped Dagger component that injects SettleCommissionActivity, taking the Pending
 * contract bindings from SettleCommissionModule and the rest from AppComponent.
 */
package com.meltevik.company.reconsitution.component

import com.meltevik.company.reconsitution.module.SettleCommissionModule
import com.meltevik.company.reconsitution.mvp.ui.commission.SettleCommissionActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import dagger.Component

/**
 * @Description: 结佣流程
 *

 */
@ActivityScope
@Component(modules = arrayOf(SettleCommissionModule::class), dependencies = arrayOf(AppComponent::class))
interface SettleCommissionComponent {

    /**
     * Fills injected fields. The builder needs a SettleCommissionModule that holds the view.
     */
    fun inject(activity: SettleCommissionActivity)

}
