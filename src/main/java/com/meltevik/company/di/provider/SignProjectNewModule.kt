/*
 * Supplies the signing screen's Dagger graph with the view passed in at construction and with the
 * contract's model. Both bindings are activity-scoped, so one component hands out a single
 * instance of each.
 */
package com.meltevik.company.di.provider

import com.meltevik.company.mvp.contract.SignProjectNewActivityContract
import com.meltevik.company.mvp.model.SignProjectNewActivityModel
import com.jess.arms.di.scope.ActivityScope
import dagger.Module
import dagger.Provides

/**
 * Dagger module of the project signing screen of the new API: it holds the view and binds the model to its contract.
 */
@Module
class SignProjectNewModule(private val view: SignProjectNewActivityContract.View) {
    @ActivityScope
    @Provides
    fun getView(): SignProjectNewActivityContract.View {
        return view
    }

    @ActivityScope
    @Provides
    fun castModel(model: SignProjectNewActivityModel): SignProjectNewActivityContract.Model {
        return model
    }
}
