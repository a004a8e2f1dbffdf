/*
 * Declares the method that injects dependencies into a ProjectDetailActivity.
 */
package com.meltevik.company.di.component

import com.meltevik.company.mvp.ui.orgadmin.project.ProjectDetailActivity

interface ProjectDetailActivityInjector {
    fun inject(activity: ProjectDetailActivity)
}
