/*
 * Declares the method that injects dependencies into an AchieveActivity.
 */
package com.meltevik.company.di.component

import com.meltevik.company.mvp.ui.activity.AchieveActivity

interface AchieveActivityInjector {
    fun inject(activity: AchieveActivity)
}
