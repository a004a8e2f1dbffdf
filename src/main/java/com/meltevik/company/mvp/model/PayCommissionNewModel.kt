/*
 * Holds only the repository manager inherited from BaseModel and two lateinit fields. It declares
 * no request methods, and onDestroy just defers to BaseModel.
 */
package com.meltevik.company.mvp.model

import android.app.Application
import com.meltevik.company.mvp.contract.PayCommissionNewContract
import com.google.gson.Gson
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

/**
 * 支付佣金 M
 */

class PayCommissionNewModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), PayCommissionNewContract.PayCommissionNewModel {
    lateinit var mGson: Gson
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }

}
