/*
 * Declares the method that injects dependencies into a ProjectSignNewFragment.
 */
package com.meltevik.company.di.component

import com.meltevik.company.mvp.ui.orgadmin.project.ProjectSignNewFragment

interface ProjectSignNewFragmentInjector {
    fun inject(fragment: ProjectSignNewFragment)
}
