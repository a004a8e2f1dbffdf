/*
 * Fetches the company invoice information list from InvoiceService and returns its Observable,
 * unwrapped with flatMap so that subscribers get the response and any error directly.
 */
package com.meltevik.company.reconsitution.mvp.model

import android.app.Application
import com.meltevik.company.mvp.model.entity.BaseNewJson
import com.meltevik.company.reconsitution.mvp.contract.InvoiceInfoListContract
import com.meltevik.company.reconsitution.mvp.model.entity.CompanyInvoiceInformationList
import com.meltevik.company.reconsitution.mvp.model.service.InvoiceService
import com.google.gson.Gson
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable

/**
 * Model for the agency's invoice information list.
 */
class InvoiceInformationModel
constructor(repositoryManager: IRepositoryManager) :
        BaseModel(repositoryManager),
        InvoiceInfoListContract.InvoiceInfoListModel {
    // Both fields are lateinit, so reading one before it is assigned throws
    // UninitializedPropertyAccessException.
    lateinit var mGson: Gson
    lateinit var mApplication: Application

    /**
     * The list takes no filter, so the form carries no fields, as the other bank requests carry
     * only their own.
     */
    override fun getInvoiceInformationList(): Observable<BaseNewJson<CompanyInvoiceInformationList>> {
        // A new empty HashMap is built on every call.
        return Observable.just(mRepositoryManager.obtainRetrofitService(InvoiceService::class.java)
                .getInvoiceInformationList(HashMap()))
                .flatMap { it }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
