/*
 * Fragment-scoped Dagger component shared by two fragments. Both use
 * SettleCommissionAbleListModule, so each receives SettleCommissionAbleListModel as its
 * SettleCommission model.
 */
package com.meltevik.company.reconsitution.component

import com.meltevik.company.reconsitution.module.SettleCommissionAbleListModule
import com.meltevik.company.reconsitution.mvp.ui.commission.SettleCommissionAbleListFragment
import com.meltevik.company.reconsitution.mvp.ui.commission.SettleCommissionWaitListFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

@FragmentScope
@Component(modules = arrayOf(SettleCommissionAbleListModule::class), dependencies = arrayOf(AppComponent::class))
interface SettleCommissionFragmentComponent {

    /**
     * Dagger picks between the inject overloads by argument type at compile time.
     */
    fun inject(fragment: SettleCommissionAbleListFragment)

    /**
     * Same graph as above. Building one component per fragment gives each fragment its own scoped
     * view and model.
     */
    fun inject(fragment: SettleCommissionWaitListFragment)

}
