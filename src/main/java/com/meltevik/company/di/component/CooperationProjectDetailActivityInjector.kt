/*
 * Declares the method that injects dependencies into a CooperationProjectDetailActivity.
 */
package com.meltevik.company.di.component

import com.meltevik.company.mvp.ui.orgadmin.project.CooperationProjectDetailActivity

interface CooperationProjectDetailActivityInjector {
    fun inject(activity: CooperationProjectDetailActivity)
}
