/*
 * Declares the method that injects dependencies into a CommissionActivity.
 */
package com.meltevik.company.di.component

import com.meltevik.company.mvp.ui.commission.CommissionActivity

interface CommissionActivityInjector {
    fun inject(activity: CommissionActivity)
}
