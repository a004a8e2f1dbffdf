/*
 * Reads, uploads and cancels ticket data through OrgCommissionService. Each method builds a fresh
 * string map that starts with the application's token and type, adds its own keys, then a
 * timestamp and finally a signature over everything before it, and passes the map to one service
 * method. Observable.just plus flatMap hands the service's Observable straight to the caller.
 * Detail and upload are keyed by baid, and cancel is keyed by number.
 */
package com.meltevik.company.mvp.model

import android.app.Application
import com.meltevik.company.CompanyApplication
import com.meltevik.company.app.util.ApiSigner
import com.meltevik.company.mvp.contract.TicketContract
import com.meltevik.company.mvp.model.api.service.OrgCommissionService
import com.meltevik.company.mvp.model.entity.BaseJson
import com.meltevik.company.mvp.model.entity.TicketDetailEntity
import com.google.gson.Gson
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable
import java.util.HashMap

class TicketDetailNewModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), TicketContract.TicketModel {
    lateinit var mGson: Gson
    lateinit var mApplication: Application

    override fun detailData(baid: String): Observable<BaseJson<TicketDetailEntity>> {
        val map = HashMap<String, String>()
        map["token"] = CompanyApplication.instance.token
        map["type"] = CompanyApplication.instance.type
        map["baid"] = baid
        // The page size is fixed at 30 and sent as the string "30", so callers cannot change it.
        map["page_size"] = 30.toString()
        map["timestamp"] = ApiSigner.time
        map["signature"] = ApiSigner.sign(map)
        return Observable.just(mRepositoryManager.obtainRetrofitService(OrgCommissionService::class.java)
                .ticketDetail(map)).flatMap { t -> t }
    }

    /**
     * invoice is placed in the map as given, with no checks, so an empty string is still sent and
     * signed.
     */
    override fun uploadTicket(baid: String, invoice: String): Observable<BaseJson<Any>> {
        val map = HashMap<String, String>()
        map["token"] = CompanyApplication.instance.token
        map["type"] = CompanyApplication.instance.type
        map["baid"] = baid
        map["invoice"] = invoice
        map["timestamp"] = ApiSigner.time
        map["signature"] = ApiSigner.sign(map)
        return Observable.just(mRepositoryManager.obtainRetrofitService(OrgCommissionService::class.java)
                .uploadTicket(map)).flatMap { t -> t }
    }

    override fun cancelTicket(number: String): Observable<BaseJson<Any>> {
        val map = HashMap<String, String>()
        map["token"] = CompanyApplication.instance.token
        map["type"] = CompanyApplication.instance.type
        map["number"] = number
        map["timestamp"] = ApiSigner.time
        // As in the other methods, signing must follow every other put, or any entry added later
        // would go out unsigned.
        map["signature"] = ApiSigner.sign(map)
        return Observable.just(mRepositoryManager.obtainRetrofitService(OrgCommissionService::class.java)
                .cancelTicket(map)).flatMap { t -> t }
    }
    override fun onDestroy() {
        super.onDestroy()
    }
}
