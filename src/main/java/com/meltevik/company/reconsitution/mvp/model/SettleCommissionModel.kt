/*
 * Meets PendingContract.PendingModel with BaseModel's repository handling alone, and onDestroy
 * only calls through to BaseModel. The two lateinit fields throw
 * UninitializedPropertyAccessException if read before they are assigned.
 */
package com.meltevik.company.reconsitution.mvp.model

import android.app.Application
import com.meltevik.company.reconsitution.mvp.contract.PendingContract
import com.google.gson.Gson
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

/**
 * Model for the settle commission tab host; the tabs load their own lists, so it makes no requests.
 */
class SettleCommissionModel
constructor(repositoryManager: IRepositoryManager) :
        BaseModel(repositoryManager),
        PendingContract.PendingModel {
    lateinit var mGson: Gson
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
