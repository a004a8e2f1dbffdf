/*
 * Fragment-scoped Dagger component that injects UploadImageFragment, taking the Draft contract
 * view and model from UploadImageModule and shared objects from AppComponent.
 */
package com.meltevik.company.reconsitution.component

import com.meltevik.company.reconsitution.module.UploadImageModule
import com.meltevik.company.reconsitution.mvp.ui.invoice.UploadImageFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/**
 * @Description: 上传图片
 *

 */
@FragmentScope
@Component(modules = arrayOf(UploadImageModule::class), dependencies = arrayOf(AppComponent::class))
interface UploadImageComponent {
    /**
     * Call this with the fragment after the component is built.
     */
    fun inject(fragment: UploadImageFragment)
}
