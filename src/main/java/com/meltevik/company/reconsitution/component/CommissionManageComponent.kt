/*
 * Activity-scoped Dagger component that injects CommissionManageActivity using
 * CommissionManageModule, which binds the MonthlyPerformance contract types, plus AppComponent.
 */
package com.meltevik.company.reconsitution.component

import com.meltevik.company.reconsitution.module.CommissionManageModule
import com.meltevik.company.reconsitution.mvp.ui.commission.CommissionManageActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import dagger.Component

@ActivityScope
@Component(modules = arrayOf(CommissionManageModule::class), dependencies = arrayOf(AppComponent::class))
interface CommissionManageComponent {
    /**
     * Scoped bindings are created once per component instance.
     */
    fun inject(activity: CommissionManageActivity)
}
