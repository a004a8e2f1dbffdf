/*
 * Activity-scoped Dagger component that wires CommissionDetailActivity from CommissionDetailModule
 * and AppComponent.
 */
package com.meltevik.company.reconsitution.component

import com.meltevik.company.reconsitution.module.CommissionDetailModule
import com.meltevik.company.reconsitution.mvp.ui.commission.CommissionDetailActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import dagger.Component

/**
 * @Description: 佣金详情
 *

 */
@ActivityScope
@Component(modules = arrayOf(CommissionDetailModule::class), dependencies = arrayOf(AppComponent::class))
interface CommissionDetailComponent {

    /**
     * Populates the activity's injected fields. The module takes a view argument, so the builder
     * needs a module instance before this can run.
     */
    fun inject(activity: CommissionDetailActivity)

}
