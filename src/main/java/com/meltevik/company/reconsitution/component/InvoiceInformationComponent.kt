/*
 * Activity-scoped Dagger component that injects InvoiceInformationActivity, taking the
 * InvoiceInfoList view and model from InvoiceInformationModule and shared objects from
 * AppComponent.
 */
package com.meltevik.company.reconsitution.component

import com.meltevik.company.reconsitution.module.InvoiceInformationModule
import com.meltevik.company.reconsitution.mvp.ui.invoice.InvoiceInformationActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import dagger.Component

/**
 * @Description:发票信息
 */
@ActivityScope
@Component(modules = arrayOf(InvoiceInformationModule::class), dependencies = arrayOf(AppComponent::class))
interface InvoiceInformationComponent {

    /**
     * Run it before the activity reads any injected field.
     */
    fun inject(activity: InvoiceInformationActivity)

}
