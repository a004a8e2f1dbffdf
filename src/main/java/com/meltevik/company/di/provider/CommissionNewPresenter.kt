/*
 * For the commission application screen, exposes the PreSubmitView from the constructor and
 * CommissionNewModel as PreSubmitContract.PreSubmitModel to a component of ActivityScope.
 */
package com.meltevik.company.di.provider

import com.meltevik.company.mvp.contract.PreSubmitContract
import com.meltevik.company.mvp.model.CommissionNewModel
import com.jess.arms.di.scope.ActivityScope
import dagger.Module
import dagger.Provides

/**
 * Dagger module of the commission application screen: it holds the view and binds the model to its contract.
 */
@Module
class CommissionNewPresenter(private val view: PreSubmitContract.PreSubmitView) {
    @ActivityScope
    @Provides
    fun getView(): PreSubmitContract.PreSubmitView {
        return view
    }

    /**
     * No wrapping takes place: the model Dagger passes in is the one returned, cached once per
     * component.
     */
    @ActivityScope
    @Provides
    fun castModel(model: CommissionNewModel): PreSubmitContract.PreSubmitModel {
        return model
    }
}
