/*
 * Fills ReservedContract.ReservedModel with BaseModel's plumbing alone. The repository manager
 * goes to BaseModel, and onDestroy adds nothing to BaseModel's teardown.
 */
package com.meltevik.company.reconsitution.mvp.model

import android.app.Application
import com.meltevik.company.reconsitution.mvp.contract.ReservedContract
import com.google.gson.Gson
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

/**
 * Model for the refund order detail screen, which shows the orders it is given and makes no
 * requests.
 */
class ReturnResidenceDetailModel
constructor(repositoryManager: IRepositoryManager) :
        BaseModel(repositoryManager),
        ReservedContract.ReservedModel {
    // lateinit, so reading this before it is assigned throws UninitializedPropertyAccessException.
    lateinit var mGson: Gson
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
