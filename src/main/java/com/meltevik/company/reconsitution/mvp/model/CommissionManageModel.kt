/*
 * Answers the commission management home with two server calls. Each one takes the service's
 * Observable and flattens it out of Observable.just. getCompanyMonthlyPerformance calls
 * CommissionService with no arguments. getNewUnReadNews reads the token, type and distributor id
 * from CompanyApplication.instance before calling OrgAdminService.
 */
package com.meltevik.company.reconsitution.mvp.model

import android.app.Application
import com.meltevik.company.CompanyApplication
import com.meltevik.company.app.util.ApiSigner
import com.meltevik.company.mvp.model.api.service.OrgAdminService
import com.meltevik.company.mvp.model.entity.BaseNewJson
import com.meltevik.company.mvp.model.entity.NewUnReadMessageEntity
import com.meltevik.company.reconsitution.mvp.contract.MonthlyPerformanceContract
import com.meltevik.company.reconsitution.mvp.model.entity.CompanyMonthlyPerformance
import com.meltevik.company.reconsitution.mvp.model.service.CommissionService
import com.google.gson.Gson
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable

/**
 * Model for the commission management home: the month's figures and the unread message count.
 */
class CommissionManageModel
constructor(repositoryManager: IRepositoryManager) :
        BaseModel(repositoryManager),
        MonthlyPerformanceContract.MonthlyPerformanceModel {
    lateinit var mGson: Gson
    lateinit var mApplication: Application

    override fun getCompanyMonthlyPerformance(): Observable<BaseNewJson<CompanyMonthlyPerformance>> {
        // The service method runs when this method is called. flatMap { it } lets subscribers
        // receive the inner Observable's items and errors directly.
        return Observable.just(mRepositoryManager.obtainRetrofitService(CommissionService::class.java)
                .getCompanyMonthlyPerformance())
                .flatMap { it }
    }

    /**
     * Signed like the old API: token, type and timestamp, then their signature. Without a
     * distributor id there is nothing to count, so nothing is requested.
     */
    override fun getNewUnReadNews(): Observable<BaseNewJson<NewUnReadMessageEntity>> {
        val application = CompanyApplication.instance
        // When the user model, its new block or the id is null, the result completes without an
        // item, so a subscriber's onNext never runs.
        val distributorId = application.userModel?.new?.distributor_id ?: return Observable.empty()
        val map = HashMap<String, String>()
        map["token"] = application.token
        map["type"] = application.type
        map["timestamp"] = ApiSigner.time
        // The timestamp is read back from the map, so the value sent is the same one
        // ApiSigner.sign was given.
        return Observable.just(mRepositoryManager.obtainRetrofitService(OrgAdminService::class.java)
                .getNewUnReadNews("1", application.token, distributorId, application.type, map["timestamp"]!!, ApiSigner.sign(map)))
                .flatMap { it }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
