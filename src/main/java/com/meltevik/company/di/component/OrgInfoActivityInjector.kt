/*
 * Declares the method that injects dependencies into an OrgInfoActivity.
 */
package com.meltevik.company.di.component

import com.meltevik.company.mvp.ui.orgadmin.user.OrgInfoActivity

interface OrgInfoActivityInjector {
    fun inject(activity: OrgInfoActivity)
}
