/*
 * Activity-scoped Dagger component for UploadInvoicesCommissionDetailActivity.
 * UploadInvoicesCommissionDetailModule binds the UploadCommission contract types, and AppComponent
 * supplies app-wide dependencies.
 */
package com.meltevik.company.reconsitution.component

import com.meltevik.company.reconsitution.module.UploadInvoicesCommissionDetailModule
import com.meltevik.company.reconsitution.mvp.ui.commission.UploadInvoicesCommissionDetailActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import dagger.Component

/**
 * @Description:上传发票
 *
 */
@ActivityScope
@Component(modules = arrayOf(UploadInvoicesCommissionDetailModule::class), dependencies = arrayOf(AppComponent::class))
interface UploadInvoicesCommissionDetailComponent {

    /**
     * Injects the activity. The generated builder requires both the module instance and the
     * AppComponent.
     */
    fun inject(activity: UploadInvoicesCommissionDetailActivity)

}
