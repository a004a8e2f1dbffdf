/*
 * Loads one page of the uploaded invoice list for a given status from CommissionService and
 * returns the server's BaseNewJson stream. Apart from its injected fields, the model keeps no
 * state.
 */
package com.meltevik.company.reconsitution.mvp.model

import android.app.Application
import com.meltevik.company.mvp.model.entity.BaseNewJson
import com.meltevik.company.reconsitution.mvp.contract.InvoicesListContract
import com.meltevik.company.reconsitution.mvp.model.entity.UploadInvoicesList
import com.meltevik.company.reconsitution.mvp.model.service.CommissionService
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable
import javax.inject.Inject

@ActivityScope
class UploadInvoicesPageModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), InvoicesListContract.InvoicesListModel {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    /**
     * Status and page are both passed as strings, so the caller must convert the page number
     * first. The caller also tracks the paging position, because this model stores none.
     */
    override fun getInvoicesList(status: String, page: String): Observable<BaseNewJson<UploadInvoicesList>> {
        return Observable.just(mRepositoryManager.obtainRetrofitService(CommissionService::class.java).getInvoicesList(status, page)).flatMap {
            it
        }
    }

    override fun onDestroy() {
        super.onDestroy()

    }

}
