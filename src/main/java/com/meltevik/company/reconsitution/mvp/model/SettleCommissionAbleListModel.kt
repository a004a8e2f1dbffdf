/*
 * Passes status, filter and page straight to CommissionService.getSettleCommissionList and returns
 * the response Observable unwrapped with flatMap. SettleCommissionListComponent caches one
 * instance per component and hands it to the module's contract model.
 */
package com.meltevik.company.reconsitution.mvp.model

import android.app.Application
import com.meltevik.company.mvp.model.entity.BaseNewJson
import com.meltevik.company.reconsitution.mvp.contract.SettleCommissionContract
import com.meltevik.company.reconsitution.mvp.model.entity.SettleCommission
import com.meltevik.company.reconsitution.mvp.model.service.CommissionService
import com.google.gson.Gson
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable

/**
 * Model for the settle commission lists (可结佣, 待结佣, 已退户), one page of one status at a time.
 */
class SettleCommissionAbleListModel
constructor(repositoryManager: IRepositoryManager) :
        BaseModel(repositoryManager),
        SettleCommissionContract.SettleCommissionModel2 {
    lateinit var mGson: Gson
    lateinit var mApplication: Application

    // The list fragment sends an empty filter, and pageIndex turned into a string as the page.
    override fun getSettleCommissionList(status: String, filter: String, page: String): Observable<BaseNewJson<SettleCommission>> {
        return Observable.just(mRepositoryManager.obtainRetrofitService(CommissionService::class.java)
                .getSettleCommissionList(status, filter, page))
                .flatMap { it }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
