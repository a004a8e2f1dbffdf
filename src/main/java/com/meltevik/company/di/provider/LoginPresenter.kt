/*
 * Backs the login screen's activity-scoped graph: UserView from the constructor and LoginModel
 * typed as UserContract.UserModel. ProvideHomeContractFactory reads the view through getView.
 */
package com.meltevik.company.di.provider

import com.meltevik.company.mvp.contract.UserContract
import com.meltevik.company.mvp.model.LoginModel
import com.jess.arms.di.scope.ActivityScope
import dagger.Module
import dagger.Provides

/**
 * Dagger module of the login screen: it holds the view and binds the model to its contract.
 */
@Module
class LoginPresenter(private val view: UserContract.UserView) {
    @ActivityScope
    @Provides
    fun getView(): UserContract.UserView {
        return view
    }

    /**
     * LoginModel is returned unchanged.
     */
    @ActivityScope
    @Provides
    fun castModel(model: LoginModel): UserContract.UserModel {
        return model
    }
}
