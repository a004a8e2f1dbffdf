/*
 * Fetches user info from OrgAdminService.getUserInfo, which takes no arguments here, and flattens
 * the returned Observable so callers receive the BaseNewJson response directly.
 */
package com.meltevik.company.mvp.model

import android.app.Application
import com.meltevik.company.mvp.contract.OrgInfoContract
import com.meltevik.company.mvp.model.api.service.OrgAdminService
import com.meltevik.company.mvp.model.entity.BaseNewJson
import com.meltevik.company.mvp.model.entity.UserModelEntity
import com.google.gson.Gson
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable

/**
 * 企业信息 M
 */

class OrgInfoModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), OrgInfoContract.OrgInfoModel {
    lateinit var mGson: Gson
    lateinit var mApplication: Application

    override fun getUserInfo(): Observable<BaseNewJson<UserModelEntity>> {
        // No parameter map or signature is built for this request.
        return Observable.just(mRepositoryManager.obtainRetrofitService(OrgAdminService::class.java)
                .getUserInfo()).flatMap { t -> t }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
