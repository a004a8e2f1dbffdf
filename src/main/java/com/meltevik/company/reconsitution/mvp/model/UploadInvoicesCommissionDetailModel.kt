/*
 * Supports uploading commission invoices with three server calls: load an order's upload detail by
 * order number, submit invoice and contact data, and revoke a submitted invoice. Each call gets
 * CommissionService through the repository manager and flattens the service's Observable into the
 * stream it returns. Nothing is cached between calls.
 */
package com.meltevik.company.reconsitution.mvp.model

import android.app.Application
import com.meltevik.company.mvp.model.entity.BaseNewJson
import com.meltevik.company.reconsitution.mvp.contract.UploadCommissionContract
import com.meltevik.company.reconsitution.mvp.model.entity.UploadInvoicesCommissionDetail
import com.meltevik.company.reconsitution.mvp.model.service.CommissionService
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable
import javax.inject.Inject

@ActivityScope
class UploadInvoicesCommissionDetailModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), UploadCommissionContract.UploadCommissionModel {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun getUploadCommissionDetail(orderNo: String): Observable<BaseNewJson<UploadInvoicesCommissionDetail>> {
        // Unlike submit and revoke, this call passes the order number to the service as a plain
        // argument instead of in a form map.
        return Observable.just(mRepositoryManager.obtainRetrofitService(CommissionService::class.java).getUploadCommissionDetail(orderNo)).flatMap {
            it
        }
    }

    override fun submitCommissionInvoice(order_no: String, invoice: String,contact:String): Observable<BaseNewJson<Any?>> {
        // All three keys are always set. The invoice and contact values go out as given, so the
        // caller must do any formatting first.
        val map = HashMap<String, String>()
        map["order_no"] = order_no
        map["invoice"] = invoice
        map["contact"]=contact
        return Observable.just(mRepositoryManager.obtainRetrofitService(CommissionService::class.java).submitCommissionInvoice(map)).flatMap {
            it
        }
    }

    override fun revokeCommissionInvoice(order_no: String): Observable<BaseNewJson<Any?>> {
        val map = HashMap<String, String>()
        map["order_no"] = order_no
        return Observable.just(mRepositoryManager.obtainRetrofitService(CommissionService::class.java).revokeCommissionInvoice(map)).flatMap {
            it
        }
    }


    override fun onDestroy() {
        super.onDestroy()

    }

}
