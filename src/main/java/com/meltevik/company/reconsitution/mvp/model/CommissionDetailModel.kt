/*
 * Fetches one commission order's detail through CommissionService, obtained from the repository
 * manager, passing order_id and status unchanged and flattening the Observable the service returns
 * so subscribers see its BaseNewJson results directly.
 */
package com.meltevik.company.reconsitution.mvp.model

import android.app.Application
import com.meltevik.company.mvp.model.entity.BaseNewJson
import com.meltevik.company.reconsitution.mvp.contract.CommissionDetailContract
import com.meltevik.company.reconsitution.mvp.model.entity.CommissionOrderDetail
import com.meltevik.company.reconsitution.mvp.model.service.CommissionService
import com.google.gson.Gson
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable

class CommissionDetailModel
constructor(repositoryManager: IRepositoryManager) :
        BaseModel(repositoryManager),
        CommissionDetailContract.CommissionDetailModel2 {
    // Both fields are lateinit, so reading either before assignment throws
    // UninitializedPropertyAccessException.
    lateinit var mGson: Gson
    lateinit var mApplication: Application

    /**
     * 佣金订单详情
     */
    override fun getCommissionDetail(order_id: String, status: String): Observable<BaseNewJson<CommissionOrderDetail>> {
        // Observable.just receives the service call built when this method runs, and flatMap hands
        // subscribers that call's own emissions.
        return Observable.just(mRepositoryManager.obtainRetrofitService(CommissionService::class.java)
                .getCommissionDetail(order_id, status))
                .flatMap { it }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
