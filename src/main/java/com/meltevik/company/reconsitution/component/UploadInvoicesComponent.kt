/*
 * Activity-scoped Dagger component that injects UploadInvoicesActivity with the Spare contract
 * bindings of UploadInvoicesModule and the objects AppComponent exposes.
 */
package com.meltevik.company.reconsitution.component

import com.meltevik.company.reconsitution.module.UploadInvoicesModule
import com.meltevik.company.reconsitution.mvp.ui.commission.UploadInvoicesActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import dagger.Component

/**
 * @Description: 批量上传发票
 *

 */
@ActivityScope
@Component(modules = arrayOf(UploadInvoicesModule::class), dependencies = arrayOf(AppComponent::class))
interface UploadInvoicesComponent {
    /**
     * Scoped bindings live as long as this component instance.
     */
    fun inject(activity: UploadInvoicesActivity)
}
