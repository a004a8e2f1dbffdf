/*
 * Declares the method that injects dependencies into a CommissionManagerActivity.
 */
package com.meltevik.company.di.component

import com.meltevik.company.mvp.ui.commission.CommissionManagerActivity

interface CommissionManagerActivityInjector {
    fun inject(activity: CommissionManagerActivity)
}
