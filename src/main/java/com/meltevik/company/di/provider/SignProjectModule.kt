/*
 * Activity-scoped bindings for project signing: SignProjectContract.View is the instance passed to
 * the constructor, and SignProjectContract.Model is served by SignProjectModel.
 */
package com.meltevik.company.di.provider

import com.meltevik.company.mvp.contract.SignProjectContract
import com.meltevik.company.mvp.model.SignProjectModel
import com.jess.arms.di.scope.ActivityScope
import dagger.Module
import dagger.Provides

/**
 * Dagger module of the project signing screen: it holds the view and binds the model to its contract.
 */
@Module
class SignProjectModule(private val view: SignProjectContract.View) {
    @ActivityScope
    @Provides
    fun getView(): SignProjectContract.View {
        return view
    }

    /**
     * Returns the same object, only retyped.
     */
    @ActivityScope
    @Provides
    fun castModel(model: SignProjectModel): SignProjectContract.Model {
        return model
    }
}
