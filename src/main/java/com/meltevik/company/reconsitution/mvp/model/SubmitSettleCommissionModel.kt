/*
 * Sends three commission settlement requests to the server: pre-submit data for a list of orders,
 * a budget requested with the orders and a distributor ratio, and the final submission. Each
 * method gets CommissionService from the repository manager and returns that service's BaseNewJson
 * stream. No method depends on an earlier call having run, and nothing is kept between calls.
 */
package com.meltevik.company.reconsitution.mvp.model

import android.app.Application
import com.meltevik.company.mvp.model.entity.BaseNewJson
import com.meltevik.company.reconsitution.mvp.contract.CommissionSubmitContract
import com.meltevik.company.reconsitution.mvp.model.entity.CommissionPreSubmit
import com.meltevik.company.reconsitution.mvp.model.entity.CommissionTypeList
import com.meltevik.company.reconsitution.mvp.model.service.CommissionService
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable
import javax.inject.Inject

@ActivityScope
class SubmitSettleCommissionModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), CommissionSubmitContract.CommissionSubmitModel {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun getCommissionPreSubmit(order_id_list: String): Observable<BaseNewJson<CommissionPreSubmit>> {
        // The service Observable is created as soon as this method runs. flatMap subscribes to it
        // only when the returned stream is subscribed, and passes its items and errors through
        // unchanged.
        return Observable.just(mRepositoryManager.obtainRetrofitService(CommissionService::class.java).getCommissionPreSubmit(order_id_list)).flatMap {
            it
        }
    }

    override fun submitCommission(order_id_list: String, refund_id_list: String, bank_account_id: String, invoice_type: String, invoice_ratio: String, distributor_ratio: String, commission_type: String): Observable<BaseNewJson<Any?>> {
        // Every parameter is a non-null String, so all seven keys are always in the form map, even
        // when a value is empty. A HashMap keeps the keys in no fixed order.
        val map = HashMap<String, String>()
        map["order_id_list"] = order_id_list
        map["refund_id_list"] = refund_id_list
        map["bank_account_id"] = bank_account_id
        map["invoice_type"] = invoice_type
        map["invoice_ratio"] = invoice_ratio
        map["distributor_ratio"] = distributor_ratio
        map["commission_type"] = commission_type
        return Observable.just(mRepositoryManager.obtainRetrofitService(CommissionService::class.java).submitCommission(map)).flatMap {
            it
        }
    }

    override fun getCommissionPreSubmitBudget(order_id_list: String, distributor_ratio: String): Observable<BaseNewJson<CommissionTypeList>> {
        // This sends only two fields, under the same key names that submitCommission uses. Both
        // calls must keep these names the same.
        val map = HashMap<String, String>()
        map["order_id_list"] = order_id_list
        map["distributor_ratio"] = distributor_ratio
        return Observable.just(mRepositoryManager.obtainRetrofitService(CommissionService::class.java).getCommissionPreSubmitBudget(map)).flatMap {
            it
        }
    }

    override fun onDestroy() {
        super.onDestroy()

    }

}
