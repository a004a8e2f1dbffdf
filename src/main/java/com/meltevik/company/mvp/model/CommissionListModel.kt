/*
 * Fetches one page of commission records of a given detail type through OrgAdminService. It sends
 * a map holding the application's token and type, the page number, a fixed page size and a
 * timestamp, signed with ApiSigner before the signature is added.
 */
package com.meltevik.company.mvp.model

import android.app.Application

import com.meltevik.company.CompanyApplication
import com.meltevik.company.app.util.ApiSigner
import com.meltevik.company.mvp.contract.CommissionContract
import com.meltevik.company.mvp.model.api.service.OrgAdminService
import com.meltevik.company.mvp.model.entity.BaseJson
import com.meltevik.company.mvp.model.entity.CommissionModel
import com.google.gson.Gson
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable

import javax.inject.Inject

class CommissionListModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
        CommissionContract.CommissionApi {

    override fun applyCommission(detail_type: String, page: Int): Observable<BaseJson<List<CommissionModel>>> {
        val map = HashMap<String, String>()
        return Observable.just(mRepositoryManager.obtainRetrofitService(OrgAdminService::class.java).applyCommission(map.apply {
                    put("token", CompanyApplication.instance.token)
            put("type", CompanyApplication.instance.type)
            put("detail_type",detail_type)
            // page is converted with toString, so page 2 is sent as "2", while page_size is always
            // "30" whatever the caller wants.
            put("page", page.toString())
            put("page_size", 30.toString())
            put("timestamp", ApiSigner.time)
            // sign sees the map as it stands, with every earlier entry including the timestamp.
            // The signature is put afterwards, so it is not part of what is signed.
            put("signature", ApiSigner.sign(map))
                } )
       ).flatMap { t -> t }
    }
    /**
     * These fields are lateinit and set by injection, so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
