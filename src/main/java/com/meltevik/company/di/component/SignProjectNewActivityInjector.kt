/*
 * Declares the method that injects dependencies into a SignProjectNewActivity.
 */
package com.meltevik.company.di.component

import com.meltevik.company.mvp.ui.orgadmin.project.SignProjectNewActivity

interface SignProjectNewActivityInjector {
    fun inject(activity: SignProjectNewActivity)
}
