/*
 * Declares the method that injects dependencies into a CooperationProjectDetailNewActivity.
 */
package com.meltevik.company.di.component

import com.meltevik.company.mvp.ui.orgadmin.project.CooperationProjectDetailNewActivity

interface CooperationProjectDetailNewActivityInjector {
    fun inject(activity: CooperationProjectDetailNewActivity)
}
