/*
 * Declares the method that injects dependencies into a SignProjectActivity.
 */
package com.meltevik.company.di.component

import com.meltevik.company.mvp.ui.orgadmin.project.SignProjectActivity

interface SignProjectActivityInjector {
    fun inject(activity: SignProjectActivity)
}
