/*
 * Hands the activity-scoped graph the View passed to the constructor and binds TicketNewModel as
 * TicketNewContract.Model; castModel only widens the type, so Dagger must be able to build
 * TicketNewModel itself.
 */
package com.meltevik.company.di.provider

import com.meltevik.company.mvp.contract.TicketNewContract
import com.meltevik.company.mvp.model.TicketNewModel
import com.jess.arms.di.scope.ActivityScope
import dagger.Module
import dagger.Provides

/**
 * Dagger module of the invoice upload screen: it holds the view and binds the model to its contract.
 */
@Module
class TicketNewPresenter(private val view: TicketNewContract.View) {
    @ActivityScope
    @Provides
    fun getView(): TicketNewContract.View {
        return view
    }

    @ActivityScope
    @Provides
    fun castModel(model: TicketNewModel): TicketNewContract.Model {
        return model
    }
}
