/*
 * Declares the method that injects dependencies into a TicketDetailActivity.
 */
package com.meltevik.company.di.component

import com.meltevik.company.mvp.ui.commission.TicketDetailActivity

interface TicketDetailActivityInjector {
    fun inject(activity: TicketDetailActivity)
}
