/*
 * Declares the method that injects dependencies into a TicketActivity.
 */
package com.meltevik.company.di.component

import com.meltevik.company.mvp.ui.commission.TicketActivity

interface TicketActivityInjector {
    fun inject(activity: TicketActivity)
}
