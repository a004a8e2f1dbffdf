/*
 * ProjectComponent's Builder takes this module. It exposes the AgreementView given at construction
 * and CooperationProjectDetailNewModel as AgreementContract.AgreementModel, each scoped to the
 * activity.
 */
package com.meltevik.company.di.provider

import com.meltevik.company.mvp.contract.AgreementContract
import com.meltevik.company.mvp.model.CooperationProjectDetailNewModel
import com.jess.arms.di.scope.ActivityScope
import dagger.Module
import dagger.Provides

/**
 * Dagger module of the agreement screen of the new API: it holds the view and binds the model to its contract.
 */
@Module
class CooperationProjectDetailNewModule(private val view: AgreementContract.AgreementView) {
    @ActivityScope
    @Provides
    fun getView(): AgreementContract.AgreementView {
        return view
    }

    /**
     * The same instance goes in and comes out, typed as the contract interface.
     */
    @ActivityScope
    @Provides
    fun castModel(model: CooperationProjectDetailNewModel): AgreementContract.AgreementModel {
        return model
    }
}
