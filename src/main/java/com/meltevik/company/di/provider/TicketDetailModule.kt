/*
 * Gives the commission detail graph the TicketView passed to the constructor and exposes
 * TicketDetailNewModel under the TicketModel interface, so a presenter injecting the interface
 * gets that model, one per activity scope.
 */
package com.meltevik.company.di.provider

import com.meltevik.company.mvp.contract.TicketContract
import com.meltevik.company.mvp.model.TicketDetailNewModel
import com.jess.arms.di.scope.ActivityScope
import dagger.Module
import dagger.Provides

/**
 * Dagger module of the commission detail screen: it holds the view and binds the model to its contract.
 */
@Module
class TicketDetailModule(private val view: TicketContract.TicketView) {
    @ActivityScope
    @Provides
    fun getView(): TicketContract.TicketView {
        return view
    }

    @ActivityScope
    @Provides
    fun castModel(model: TicketDetailNewModel): TicketContract.TicketModel {
        return model
    }
}
