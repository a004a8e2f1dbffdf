/*
 * Home screen bindings for an activity-scoped component; ProvideMainViewFactory and
 * ProvideMainPresenterFactory call getView and castModel on it.
 */
package com.meltevik.company.di.provider

import com.meltevik.company.mvp.contract.HomeContract
import com.meltevik.company.mvp.model.MainModel
import com.jess.arms.di.scope.ActivityScope
import dagger.Module
import dagger.Provides

/**
 * Dagger module of the home screen: it holds the view and binds the model to its contract.
 */
@Module
class MainModule(private val view: HomeContract.HomeView) {
    @ActivityScope
    @Provides
    fun getView(): HomeContract.HomeView {
        return view
    }

    /**
     * Returns the given MainModel as HomeModel, with no copy.
     */
    @ActivityScope
    @Provides
    fun castModel(model: MainModel): HomeContract.HomeModel {
        return model
    }
}
