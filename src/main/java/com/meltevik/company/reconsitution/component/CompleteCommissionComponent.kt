/*
 * Activity-scoped Dagger component that builds CompleteCommissionActivity's dependencies from
 * CompleteCommissionModule and AppComponent.
 */
package com.meltevik.company.reconsitution.component

import com.meltevik.company.reconsitution.module.CompleteCommissionModule
import com.meltevik.company.reconsitution.mvp.ui.commission.CompleteCommissionActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import dagger.Component

/**
 * @Description: 结佣详情
 *
 */
@ActivityScope
@Component(modules = arrayOf(CompleteCommissionModule::class), dependencies = arrayOf(AppComponent::class))
interface CompleteCommissionComponent {

    /**
     * Writes the resolved objects into the fields the activity marks for injection.
     */
    fun inject(activity: CompleteCommissionActivity)
}
