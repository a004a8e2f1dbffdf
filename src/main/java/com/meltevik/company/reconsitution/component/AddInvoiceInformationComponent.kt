/*
 * Dagger component, one per activity, that builds AddInvoiceInformationActivity's dependencies
 * from AddInvoiceInformationModule and the bindings AppComponent exposes.
 */
package com.meltevik.company.reconsitution.component

import com.meltevik.company.reconsitution.module.AddInvoiceInformationModule
import com.meltevik.company.reconsitution.mvp.ui.invoice.AddInvoiceInformationActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import dagger.Component

/**
 * @Description: 增加发票信息
 *
 */
@ActivityScope
@Component(modules = arrayOf(AddInvoiceInformationModule::class), dependencies = arrayOf(AppComponent::class))
interface AddInvoiceInformationComponent {

    /**
     * Fills the activity's injected fields, so the component must first be built with an
     * AppComponent and a module instance.
     */
    fun inject(activity: AddInvoiceInformationActivity)
}
