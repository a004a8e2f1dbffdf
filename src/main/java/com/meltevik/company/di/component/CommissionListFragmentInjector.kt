/*
 * Declares the method that injects dependencies into a CommissionListFragment.
 */
package com.meltevik.company.di.component

import com.meltevik.company.mvp.ui.commission.CommissionListFragment

interface CommissionListFragmentInjector {
    fun inject(fragment: CommissionListFragment)
}
