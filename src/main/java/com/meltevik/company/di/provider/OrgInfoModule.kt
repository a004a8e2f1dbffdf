/*
 * Activity-scoped bindings of OrgInfoContract: the view stored by the constructor and OrgInfoModel
 * viewed as OrgInfoContract.OrgInfoModel.
 */
package com.meltevik.company.di.provider

import com.meltevik.company.mvp.contract.OrgInfoContract
import com.meltevik.company.mvp.model.OrgInfoModel
import com.jess.arms.di.scope.ActivityScope
import dagger.Module
import dagger.Provides

/**
 * Dagger module of the settlement details screen: it holds the view and binds the model to its contract.
 */
@Module
class OrgInfoModule(private val view: OrgInfoContract.OrgInfoView) {
    @ActivityScope
    @Provides
    fun getView(): OrgInfoContract.OrgInfoView {
        return view
    }

    /**
     * Both types share the simple name OrgInfoModel; the return type is the contract's nested
     * interface.
     */
    @ActivityScope
    @Provides
    fun castModel(model: OrgInfoModel): OrgInfoContract.OrgInfoModel {
        return model
    }
}
