/*
 * Dagger module that puts the Reserved contract into the activity graph, using the view given at
 * construction and a Dagger-created ReturnResidenceDetailModel.
 */
package com.meltevik.company.reconsitution.module

import com.meltevik.company.reconsitution.mvp.contract.ReservedContract
import com.meltevik.company.reconsitution.mvp.model.ReturnResidenceDetailModel
import com.jess.arms.di.scope.ActivityScope
import dagger.Module
import dagger.Provides

@Module
class ReturnResidenceDetailModule(val view: ReservedContract.ReservedView) {
    @ActivityScope
    @Provides
    fun provideView(): ReservedContract.ReservedView {
        return view
    }

    @ActivityScope
    @Provides
    fun provideModel(model: ReturnResidenceDetailModel): ReservedContract.ReservedModel {
        // Exposes the concrete model under the ReservedModel interface.
        return model
    }
}
