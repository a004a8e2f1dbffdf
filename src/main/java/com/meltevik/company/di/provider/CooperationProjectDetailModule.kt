/*
 * Binds SignContract for an activity-scoped component: the SignView comes from the constructor,
 * and CooperationProjectDetailModel stands in for SignContract.SignModel.
 */
package com.meltevik.company.di.provider

import com.meltevik.company.mvp.contract.SignContract
import com.meltevik.company.mvp.model.CooperationProjectDetailModel
import com.jess.arms.di.scope.ActivityScope
import dagger.Module
import dagger.Provides

/**
 * Dagger module of the agreement screen: it holds the view and binds the model to its contract.
 */
@Module
class CooperationProjectDetailModule(private val view: SignContract.SignView) {
    @ActivityScope
    @Provides
    fun getView(): SignContract.SignView {
        return view
    }

    /**
     * Returns its argument as is; the upcast compiles only because the model implements SignModel.
     */
    @ActivityScope
    @Provides
    fun castModel(model: CooperationProjectDetailModel): SignContract.SignModel {
        return model
    }
}
