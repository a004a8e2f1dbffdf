/*
 * Declares the method that injects dependencies into a TicketListFragment.
 */
package com.meltevik.company.di.component

import com.meltevik.company.mvp.ui.fragment.TicketListFragment

interface TicketListFragmentInjector {
    fun inject(fragment: TicketListFragment)
}
