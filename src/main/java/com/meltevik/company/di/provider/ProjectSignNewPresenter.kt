/*
 * Gives a fragment-scoped component the ProjectSignNewView from the constructor and
 * ProjectSignNewModel under ProjectSignNewContract.ProjectSignNewModel2.
 */
package com.meltevik.company.di.provider

import com.meltevik.company.mvp.contract.ProjectSignNewContract
import com.meltevik.company.mvp.model.ProjectSignNewModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

/**
 * Dagger module of the signed project page of the new API: it holds the view and binds the model to its contract.
 */
@Module
class ProjectSignNewPresenter(private val view: ProjectSignNewContract.ProjectSignNewView) {
    @FragmentScope
    @Provides
    fun getView(): ProjectSignNewContract.ProjectSignNewView {
        return view
    }

    /**
     * Returns the injected model itself; scoping means the component keeps this one instance.
     */
    @FragmentScope
    @Provides
    fun castModel(model: ProjectSignNewModel): ProjectSignNewContract.ProjectSignNewModel2 {
        return model
    }
}
