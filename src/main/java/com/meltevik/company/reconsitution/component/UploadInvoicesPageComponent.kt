/*
 * Fragment-scoped Dagger component that injects UploadInvoicesPageFragment from
 * UploadInvoicesPageModule's InvoicesList bindings and AppComponent.
 */
package com.meltevik.company.reconsitution.component

import com.meltevik.company.reconsitution.module.UploadInvoicesPageModule
import com.meltevik.company.reconsitution.mvp.ui.commission.UploadInvoicesPageFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/**
 * @Description: 上传发票
 */
@FragmentScope
@Component(modules = arrayOf(UploadInvoicesPageModule::class), dependencies = arrayOf(AppComponent::class))
interface UploadInvoicesPageComponent {

    /**
     * Fills the fragment's injected fields. Build the component with a module holding the view
     * first.
     */
    fun inject(fragment: UploadInvoicesPageFragment)

}
