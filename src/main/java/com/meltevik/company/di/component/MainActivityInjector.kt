/*
 * Declares the method that injects dependencies into a MainActivity.
 */
package com.meltevik.company.di.component

import com.meltevik.company.mvp.ui.activity.MainActivity

interface MainActivityInjector {
    fun inject(activity: MainActivity)
}
