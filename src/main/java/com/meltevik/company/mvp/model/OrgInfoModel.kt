package com.meltevik.company.mvp.model

import android.app.Application
import com.meltevik.company.mvp.contract.ReservedContractA
import com.google.gson.Gson
import com.jess.arms.b.i
import com.jess.arms.mvp.BaseModel

/**
 * 企业信息 M
 */

class OrgInfoModel(repositoryManager: i) : BaseModel(repositoryManager), ReservedContractA.ReservedAModel {
    /**
     * Not set in this class; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mGson: Gson
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }

}
