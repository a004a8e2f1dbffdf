/*
 * Declares the method that injects dependencies into a LoginActivity.
 */
package com.meltevik.company.di.component

import com.meltevik.company.mvp.ui.activity.LoginActivity

interface LoginActivityInjector {
    fun inject(activity: LoginActivity)
}
