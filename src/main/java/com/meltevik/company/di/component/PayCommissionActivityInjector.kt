/*
 * Declares the method that injects dependencies into a PayCommissionActivity.
 */
package com.meltevik.company.di.component

import com.meltevik.company.mvp.ui.commission.PayCommissionActivity

interface PayCommissionActivityInjector {
    fun inject(activity: PayCommissionActivity)
}
