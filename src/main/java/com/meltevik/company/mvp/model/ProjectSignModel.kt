/*
 * Loads one page of signed or unsigned projects for the current account through OrgAdminService.
 * The request is a string map of the application's token and type, the status filter and page, a
 * timestamp and a signature. The service's Observable is wrapped by Observable.just and flattened,
 * so subscribers get the server response.
 */
package com.meltevik.company.mvp.model

import android.app.Application
import com.meltevik.company.CompanyApplication
import com.meltevik.company.app.util.ApiSigner
import com.meltevik.company.mvp.contract.ProjectSignContract
import com.meltevik.company.mvp.model.api.service.OrgAdminService
import com.meltevik.company.mvp.model.entity.BaseJson
import com.meltevik.company.mvp.model.entity.ProjectSignInfo
import com.google.gson.Gson
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable
import java.util.HashMap

class ProjectSignModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), ProjectSignContract.ProjectSignModel2 {
    lateinit var mGson: Gson
    lateinit var mApplication: Application

    override fun getSignProject(signStatus: String, pageIndex: Int): Observable<BaseJson<ProjectSignInfo>> {
        val map = HashMap<String, String>()
        map["token"] = CompanyApplication.instance.token
        map["type"] = CompanyApplication.instance.type
        map["sign_status"] = signStatus
        map["page_index"] = pageIndex.toString()
        map["timestamp"] = ApiSigner.time
        // Signing comes last, so the signature is computed over every other entry, timestamp
        // included, and the signature key is not yet in the map while sign runs.
        map["signature"] = ApiSigner.sign(map)
        return Observable.just(mRepositoryManager.obtainRetrofitService(OrgAdminService::class.java)
                .getSignProject(map)).flatMap { t -> t }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
