/*
 * Activity-scoped Dagger component for ReturnResidenceDetailActivity. Its module binds the
 * Reserved contract view and model, and AppComponent supplies app-wide objects.
 */
package com.meltevik.company.reconsitution.component

import com.meltevik.company.reconsitution.module.ReturnResidenceDetailModule
import com.meltevik.company.reconsitution.mvp.ui.commission.ReturnResidenceDetailActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import dagger.Component

/**
 * @Description: 回访详情
 */
@ActivityScope
@Component(modules = arrayOf(ReturnResidenceDetailModule::class), dependencies = arrayOf(AppComponent::class))
interface ReturnResidenceDetailComponent {

    /**
     * Injects the activity. Each scoped binding is made once per component instance.
     */
    fun inject(activity: ReturnResidenceDetailActivity)

}
