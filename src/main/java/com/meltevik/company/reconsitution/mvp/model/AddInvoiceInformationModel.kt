/*
 * Implements the invoice information model by turning each call into a request on the
 * InvoiceService Retrofit interface obtained from the repository manager. The add and update calls
 * copy their string arguments into a HashMap keyed by the server field names, while the two
 * lookups pass their argument straight through or take none. Each service result is wrapped with
 * Observable.just and flattened, so subscribers get the service Observable's own emissions.
 */
package com.meltevik.company.reconsitution.mvp.model

import android.app.Application
import com.meltevik.company.mvp.model.entity.BaseNewJson
import com.meltevik.company.reconsitution.mvp.contract.AddInvoiceContract
import com.meltevik.company.reconsitution.mvp.model.entity.CompanyInvoiceInformationPre
import com.meltevik.company.reconsitution.mvp.model.entity.UrlBean
import com.meltevik.company.reconsitution.mvp.model.service.InvoiceService
import com.google.gson.Gson
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable

class AddInvoiceInformationModel
constructor(repositoryManager: IRepositoryManager) :
        BaseModel(repositoryManager),
        AddInvoiceContract.AddInvoiceModel {
    // Both fields are lateinit, so reading either before it is assigned throws
    // UninitializedPropertyAccessException.
    lateinit var mGson: Gson
    lateinit var mApplication: Application

    /**
     * 添加发票资料
     */
    override fun addInvoiceInformation(invoice_type: String,
                                       invoice_ratio: String,
                                       bank_name: String,
                                       bank_account: String,
                                       bank_no: String,
                                       notification_letter: String): Observable<BaseNewJson<Any?>> {
        // Each argument goes in under its own parameter name as the key, and empty strings are
        // sent as they are rather than dropped.
        val data = HashMap<String, String>()
        data["invoice_type"] = invoice_type
        data["invoice_ratio"] = invoice_ratio
        data["bank_name"] = bank_name
        data["bank_account"] = bank_account
        data["bank_no"] = bank_no
        data["notification_letter"] = notification_letter
        // Observable.just takes an already evaluated argument, so the service lookup and call
        // creation happen when this method runs, not on subscribe; flatMap then re-emits the inner
        // Observable's BaseNewJson results.
        return Observable.just(mRepositoryManager.obtainRetrofitService(InvoiceService::class.java)
                .addInvoiceInformation(data))
                .flatMap { it }
    }

    override fun getAccountChange(): Observable<BaseNewJson<UrlBean>> {
        return Observable.just(mRepositoryManager.obtainRetrofitService(InvoiceService::class.java)
                .getAccountChange())
                .flatMap { it }
    }

    // Passes bank_account_id unchanged as the service call's only argument.
    override fun getInvoiceInformationPreSave(bank_account_id: String): Observable<BaseNewJson<CompanyInvoiceInformationPre>> {
        return Observable.just(mRepositoryManager.obtainRetrofitService(InvoiceService::class.java)
                .getInvoiceInformationPreSave(bank_account_id))
                .flatMap { it }
    }

    /**
     * 修改发票资料
     */
    override fun updateInvoiceInformation(bank_account_id: String, invoice_type: String, invoice_ratio: String, bank_name: String, bank_account: String, bank_no: String, notification_letter: String): Observable<BaseNewJson<Any?>> {
        val data = HashMap<String, String>()
        // Builds the same map as addInvoiceInformation with bank_account_id added, for a total of
        // seven keys.
        data["bank_account_id"] = bank_account_id
        data["invoice_type"] = invoice_type
        data["invoice_ratio"] = invoice_ratio
        data["bank_name"] = bank_name
        data["bank_account"] = bank_account
        data["bank_no"] = bank_no
        data["notification_letter"] = notification_letter
        // Goes to updateInvoiceInformationList on the service, not to a method named like this
        // one.
        return Observable.just(mRepositoryManager.obtainRetrofitService(InvoiceService::class.java)
                .updateInvoiceInformationList(data))
                .flatMap { it }
    }

    // Only defers to BaseModel.onDestroy and releases nothing of its own.
    override fun onDestroy() {
        super.onDestroy()
    }
}
