/*
 * Sends commission data through two OrgCommissionService calls: preSubmit sends details and mode,
 * and submit sends the same fields plus an amount. Each call builds a fresh map with the
 * application's token and type, adds a timestamp, signs the map with ApiSigner and puts the
 * signature last. The service's Observable is then flattened through Observable.just and flatMap.
 */
package com.meltevik.company.mvp.model

import android.app.Application

import com.meltevik.company.CompanyApplication
import com.meltevik.company.app.util.ApiSigner
import com.meltevik.company.mvp.contract.PreSubmitContract
import com.meltevik.company.mvp.model.api.service.OrgCommissionService
import com.meltevik.company.mvp.model.entity.BaseJson
import com.meltevik.company.mvp.model.entity.PreSubmitBean
import com.google.gson.Gson
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable

import javax.inject.Inject

class CommissionNewModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), PreSubmitContract.PreSubmitModel {

    override fun preSubmit(details: String, mode: String): Observable<BaseJson<PreSubmitBean>> {
        val map = HashMap<String, String>()
        return Observable.just(mRepositoryManager.obtainRetrofitService(OrgCommissionService::class.java).preSubmit(map.apply {
            put("token", CompanyApplication.instance.token)
            put("type", CompanyApplication.instance.type)
            // details and mode are put as given with no empty check, so empty strings are still
            // sent.
            put("details", details)
            put("mode", mode)
            put("timestamp", ApiSigner.time)
            // At this point the map holds all other entries, so the signature covers them but not
            // itself.
            put("signature", ApiSigner.sign(map))
        })).flatMap { t -> t }
    }

    override fun submit(amount: String, details: String, mode: String): Observable<BaseJson<Any>> {
        val map = HashMap<String, String>()
        // The fields match preSubmit apart from the extra amount key, and this request goes
        // through getSnbmit.
        return Observable.just(mRepositoryManager.obtainRetrofitService(OrgCommissionService::class.java).getSnbmit(map.apply {
            put("token", CompanyApplication.instance.token)
            put("type", CompanyApplication.instance.type)
            put("amount", amount)
            put("details", details)
            put("mode", mode)
            put("timestamp", ApiSigner.time)
            // Keep this put last so that amount, details and mode are all in the map when it is
            // signed.
            put("signature", ApiSigner.sign(map))
        })).flatMap { t -> t }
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
