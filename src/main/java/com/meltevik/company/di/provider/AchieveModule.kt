/*
 * Gives an activity-scoped component two bindings for the performance screen: the AchieveView
 * passed to the constructor and AchieveModel exposed as AchieveContract.AchieveModel2.
 */
package com.meltevik.company.di.provider

import com.meltevik.company.mvp.contract.AchieveContract
import com.meltevik.company.mvp.model.AchieveModel
import com.jess.arms.di.scope.ActivityScope
import dagger.Module
import dagger.Provides

/**
 * Dagger module of the performance screen: it holds the view and binds the model to its contract.
 */
@Module
class AchieveModule(private val view: AchieveContract.AchieveView) {
    @ActivityScope
    @Provides
    fun getView(): AchieveContract.AchieveView {
        return view
    }

    /**
     * Returns the same object, only widened to the contract type; with ActivityScope, one
     * component makes and keeps just one.
     */
    @ActivityScope
    @Provides
    fun castModel(model: AchieveModel): AchieveContract.AchieveModel2 {
        return model
    }
}
