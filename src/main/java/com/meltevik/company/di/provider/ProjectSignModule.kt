/*
 * Fragment-scoped bindings of the signed project page: the ProjectSignView held since
 * construction, and ProjectSignModel as ProjectSignContract.ProjectSignModel2.
 */
package com.meltevik.company.di.provider

import com.meltevik.company.mvp.contract.ProjectSignContract
import com.meltevik.company.mvp.model.ProjectSignModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

/**
 * Dagger module of the signed project page: it holds the view and binds the model to its contract.
 */
@Module
class ProjectSignModule(private val view: ProjectSignContract.ProjectSignView) {
    @FragmentScope
    @Provides
    fun getView(): ProjectSignContract.ProjectSignView {
        return view
    }

    /**
     * The model passes through unchanged and is made once per fragment-scoped component.
     */
    @FragmentScope
    @Provides
    fun castModel(model: ProjectSignModel): ProjectSignContract.ProjectSignModel2 {
        return model
    }
}
