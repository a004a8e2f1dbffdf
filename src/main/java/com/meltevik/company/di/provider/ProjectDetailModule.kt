/*
 * ProjectDetailComponent's Builder takes this module. It exposes the ProjectCommissionerView given
 * at construction and ProjectDetailModel typed as
 * ProjectCommissionerContract.ProjectCommissionerModel, scoped to the activity.
 */
package com.meltevik.company.di.provider

import com.meltevik.company.mvp.contract.ProjectCommissionerContract
import com.meltevik.company.mvp.model.ProjectDetailModel
import com.jess.arms.di.scope.ActivityScope
import dagger.Module
import dagger.Provides

/**
 * Dagger module of the project screen: it holds the view and binds the model to its contract.
 */
@Module
class ProjectDetailModule(private val view: ProjectCommissionerContract.ProjectCommissionerView) {
    @ActivityScope
    @Provides
    fun getView(): ProjectCommissionerContract.ProjectCommissionerView {
        return view
    }

    /**
     * The argument is returned unchanged.
     */
    @ActivityScope
    @Provides
    fun castModel(model: ProjectDetailModel): ProjectCommissionerContract.ProjectCommissionerModel {
        return model
    }
}
