/*
 * Passes a status and a page, both as strings, to CommissionService.getInvoicesList and returns
 * that Observable flattened out of Observable.just. mGson and mApplication are lateinit, so
 * reading either before it is assigned throws UninitializedPropertyAccessException.
 */
package com.meltevik.company.reconsitution.mvp.model

import android.app.Application
import com.meltevik.company.mvp.model.entity.BaseNewJson
import com.meltevik.company.reconsitution.mvp.contract.CompleteCommissionContract
import com.meltevik.company.reconsitution.mvp.model.entity.UploadInvoicesList
import com.meltevik.company.reconsitution.mvp.model.service.CommissionService
import com.google.gson.Gson
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable

/**
 * Model for the settled commissions list: the order list of one status, one page at a time.
 */
class CompleteCommissionModel
constructor(repositoryManager: IRepositoryManager) :
        BaseModel(repositoryManager),
        CompleteCommissionContract.CompleteCommissionModel2 {
    lateinit var mGson: Gson
    lateinit var mApplication: Application

    // Neither argument is checked, so an empty string goes to the service unchanged.
    override fun getCompleteCommissionList(status: String, page: String): Observable<BaseNewJson<UploadInvoicesList>> {
        return Observable.just(mRepositoryManager.obtainRetrofitService(CommissionService::class.java)
                .getInvoicesList(status, page))
                .flatMap { it }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
