/*
 * Declares the method that injects dependencies into an OrgInfoEditActivity.
 */
package com.meltevik.company.di.component

import com.meltevik.company.mvp.ui.orgadmin.user.OrgInfoEditActivity

interface OrgInfoEditActivityInjector {
    fun inject(activity: OrgInfoEditActivity)
}
