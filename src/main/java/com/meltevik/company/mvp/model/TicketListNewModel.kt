/*
 * Fetches one page of tickets filtered by status from OrgCommissionService and returns them as a
 * list of OrgTicketEntity. The signed map holds the application's token and type, the status, the
 * page number, a fixed page size, a timestamp and a signature added last. Observable.just with
 * flatMap passes the service Observable through to the caller.
 */
package com.meltevik.company.mvp.model

import android.app.Application
import com.meltevik.company.CompanyApplication
import com.meltevik.company.app.util.ApiSigner
import com.meltevik.company.mvp.contract.OrgTicketContract
import com.meltevik.company.mvp.model.api.service.OrgCommissionService
import com.meltevik.company.mvp.model.entity.BaseJson
import com.meltevik.company.mvp.model.entity.OrgTicketEntity
import com.google.gson.Gson
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable
import java.util.HashMap

class TicketListNewModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), OrgTicketContract.OrgTicketModel {


    lateinit var mGson: Gson
    lateinit var mApplication: Application

    override fun ticketList(status: String, page: Int): Observable<BaseJson<List<OrgTicketEntity>>> {
        val map = HashMap<String, String>()
        map["token"] = CompanyApplication.instance.token
        map["type"] = CompanyApplication.instance.type
        map["status"] = status
        // page becomes a decimal string, so 3 is sent as "3", alongside a page_size of "30".
        map["page"] = page.toString()
        map["page_size"] = 30.toString()
        map["timestamp"] = ApiSigner.time
        map["signature"] = ApiSigner.sign(map)
        return Observable.just(mRepositoryManager.obtainRetrofitService(OrgCommissionService::class.java)
                .ticketList(map)).flatMap { t -> t }
    }
    override fun onDestroy() {
        super.onDestroy()
    }
}
