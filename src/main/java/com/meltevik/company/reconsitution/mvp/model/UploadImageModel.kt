/*
 * Implements DraftContract.DraftModel without adding any request methods. It holds only the
 * repository manager and the injected Gson and Application, and onDestroy hands cleanup to
 * BaseModel.
 */
package com.meltevik.company.reconsitution.mvp.model

import android.app.Application
import com.meltevik.company.reconsitution.mvp.contract.DraftContract
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import javax.inject.Inject

@ActivityScope
class UploadImageModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), DraftContract.DraftModel {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

     override fun onDestroy() {
        super.onDestroy()

    }

}
