/*
 * Builds the save-agreement request for the agreement screen's model. saveAgreement turns an
 * AgreeRequest into a UTF-8 JSON body, passes it to the OrgAdminService taken from the repository
 * manager, and hands the service's Observable back to the caller.
 */
package com.meltevik.company.mvp.model

import android.app.Application
import com.meltevik.company.mvp.contract.AgreementContract
import com.meltevik.company.mvp.model.api.service.OrgAdminService
import com.meltevik.company.mvp.model.entity.AgreeRequest
import com.meltevik.company.mvp.model.entity.BaseNewJson
import com.google.gson.Gson
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable
import okhttp3.MediaType
import okhttp3.RequestBody

class CooperationProjectDetailNewModel
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), AgreementContract.AgreementModel {

    lateinit var mGson: Gson
    lateinit var mApplication: Application

    override fun saveAgreement(agreeRequest: AgreeRequest): Observable<BaseNewJson<Any>> {
        // The body is serialized with a new Gson instance, not the mGson field.
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson()
                .toJson(agreeRequest))
        // The service method runs as soon as saveAgreement is called; flatMap flattens its
        // Observable so callers receive the BaseNewJson directly.
        return Observable.just(mRepositoryManager.obtainRetrofitService(OrgAdminService::class.java).getSaveAgreement(body))
                .flatMap { t -> t }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
