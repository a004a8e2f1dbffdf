/*
 * Declares the method that injects dependencies into a ProjectSignFragment.
 */
package com.meltevik.company.di.component

import com.meltevik.company.mvp.ui.orgadmin.project.ProjectSignFragment

interface ProjectSignFragmentInjector {
    fun inject(fragment: ProjectSignFragment)
}
