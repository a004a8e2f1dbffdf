/*
 * Feeds the fragment-scoped graph the OrgTicketView given at construction and binds
 * TicketListNewModel as OrgTicketModel; the fragment scope yields one instance of each per
 * component, matching the fragment's lifetime.
 */
package com.meltevik.company.di.provider

import com.meltevik.company.mvp.contract.OrgTicketContract
import com.meltevik.company.mvp.model.TicketListNewModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

/**
 * Dagger module of the invoice list page: it holds the view and binds the model to its contract.
 */
@Module
class TicketListNewPresenter(private val view: OrgTicketContract.OrgTicketView) {
    @FragmentScope
    @Provides
    fun getView(): OrgTicketContract.OrgTicketView {
        return view
    }

    @FragmentScope
    @Provides
    fun castModel(model: TicketListNewModel): OrgTicketContract.OrgTicketModel {
        return model
    }
}
