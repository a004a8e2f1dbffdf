/*
 * Supplies the performance statistics screen with two request streams from OrgAdminService.
 * getAchievementData builds a signed parameter map from the application's token and type plus
 * whichever filters are non-empty. getCompanyPerformance forwards its arguments unchanged, with no
 * token or signature. Both wrap the service's Observable in Observable.just and flatten it back
 * out.
 */
package com.meltevik.company.mvp.model

import android.app.Application

import com.meltevik.company.CompanyApplication
import com.meltevik.company.app.util.ApiSigner
import com.meltevik.company.mvp.contract.AchieveContract
import com.meltevik.company.mvp.model.api.service.OrgAdminService
import com.meltevik.company.mvp.model.entity.AchieveModelEntity
import com.meltevik.company.mvp.model.entity.BaseJson
import com.meltevik.company.mvp.model.entity.BaseNewJson
import com.meltevik.company.mvp.model.entity.CompanyPerformance
import com.google.gson.Gson
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable

import javax.inject.Inject

/*
* 业绩统计页面的model
* **/

class AchieveModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), AchieveContract.AchieveModel2 {

    override fun getAchievementData(storeId: String, start_date: String, end_date: String, sort_field: String, sort_direction: String): Observable<BaseJson<AchieveModelEntity>> {
        val map = HashMap<String, String>()
        return Observable.just(
                mRepositoryManager.obtainRetrofitService(OrgAdminService::class.java).getAchievementData(map.apply {
                    put("token", CompanyApplication.instance.token)
                    put("type", CompanyApplication.instance.type)
                    // Blank filter arguments are left out of the map rather than sent empty. For
                    // example, storeId "" with sort_field "amount" sends a sort_field key but no
                    // store_id key.
                    if (storeId.isNotEmpty()) {
                        put("store_id", storeId)
                    }
                    if (start_date.isNotEmpty()) {
                        put("start_date", start_date)
                    }
                    if (end_date.isNotEmpty()) {
                        put("end_date", end_date)
                    }
                    if (sort_field.isNotEmpty()) {
                        put("sort_field", sort_field)
                    }
                    if (sort_direction.isNotEmpty()) {
                        put("sort_direction", sort_direction)
                    }
                    // The timestamp goes in before signing and the signature is put last. So the
                    // map handed to ApiSigner.sign holds every other entry but not the signature
                    // itself, and moving any put below this line would leave that field out of
                    // what is signed.
                    put("timestamp", ApiSigner.time)
                    put("signature", ApiSigner.sign(map))
                }
                )
        )
                .flatMap { t -> t }
    }

    override fun getCompanyPerformance(ds_id: String, start_date: String, end_date: String, sort: String, sort_by: String): Observable<BaseNewJson<CompanyPerformance>> {
        // Unlike getAchievementData, the arguments are passed straight through, with empty strings
        // included and no token, type, timestamp or signature added.
        return Observable.just(mRepositoryManager.obtainRetrofitService(OrgAdminService::class.java).getCompanyPerformance(ds_id, start_date, end_date, sort, sort_by)).flatMap { t -> t }
    }

    /**
     * These fields are injected after construction, and because they are lateinit, reading mGson
     * or mApplication before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
