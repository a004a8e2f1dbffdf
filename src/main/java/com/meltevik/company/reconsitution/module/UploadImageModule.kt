/*
 * Fragment-scoped Dagger module binding the Draft contract to the view handed in at construction
 * and to a Dagger-built UploadImageModel.
 */
package com.meltevik.company.reconsitution.module

import com.meltevik.company.reconsitution.mvp.contract.DraftContract
import com.meltevik.company.reconsitution.mvp.model.UploadImageModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

/**
 * @Description:上传图片
 *

 */
@Module
class UploadImageModule(val view: DraftContract.DraftView) {
    @FragmentScope
    @Provides
    fun provideView(): DraftContract.DraftView {
        return view
    }

    @FragmentScope
    @Provides
    fun provideModel(model: UploadImageModel): DraftContract.DraftModel {
        // One model instance per fragment component.
        return model
    }
}
