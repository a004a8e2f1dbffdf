/*
 * Signs a contract for one project by sending OrgAdminService a map of the application's token and
 * type, the project id, a timestamp and an ApiSigner signature. It returns the service's
 * Observable, flattened through Observable.just.
 */
package com.meltevik.company.mvp.model

import android.app.Application

import com.meltevik.company.CompanyApplication
import com.meltevik.company.app.util.ApiSigner
import com.meltevik.company.mvp.contract.SignContract
import com.meltevik.company.mvp.model.api.service.OrgAdminService
import com.meltevik.company.mvp.model.entity.BaseJson
import com.google.gson.Gson
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable

import javax.inject.Inject

class CooperationProjectDetailModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), SignContract.SignModel {

    override fun signContract(projectId: String): Observable<BaseJson<Any>> {
        val map = HashMap<String, String>()
        return Observable.just(mRepositoryManager.obtainRetrofitService(OrgAdminService::class.java).signContract(map.apply {
            put("token", CompanyApplication.instance.token)
            put("type", CompanyApplication.instance.type)
            // projectId is sent as given, with no empty check.
            put("project_id", projectId)
            put("timestamp", ApiSigner.time)
            // When sign is called, the map already holds the other four entries, and the signature
            // is put afterwards, so it is excluded from what is signed.
            put("signature", ApiSigner.sign(map))
        }
        )).flatMap { t -> t }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * These fields are lateinit and set by injection, so reading them before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application
}
