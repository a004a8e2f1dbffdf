package com.meltevik.company.mvp.model

import android.app.Application

import com.meltevik.company.CompanyApplication
import com.meltevik.company.app.util.ApiSigner
import com.meltevik.company.mvp.contract.CommissionIndexContract
import com.meltevik.company.mvp.model.api.service.OrgAdminService
import com.meltevik.company.mvp.model.api.service.OrgCommissionService
import com.meltevik.company.mvp.model.entity.BaseJson
import com.meltevik.company.mvp.model.entity.BaseNewJson
import com.meltevik.company.mvp.model.entity.NewUnReadMessageEntity
import com.meltevik.company.mvp.model.entity.OrgCommissionIndexEntity
import com.jess.arms.integration.AppManager
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler

class CommissionManagerNewModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), CommissionIndexContract.CommissionIndexModel {

    /**
     * Sends only the common fields (token, type and timestamp) plus their signature.
     */
    override fun getCommissionIndex(): Observable<BaseJson<OrgCommissionIndexEntity>> {
        val map = HashMap<String, String>()
        return Observable.just(mRepositoryManager.obtainRetrofitService(OrgCommissionService::class.java).getCommissionIndex(map.apply {
            put("token", CompanyApplication.instance.token)
            put("type", CompanyApplication.instance.type)
            put("timestamp", ApiSigner.time)
            // The map is signed before the "signature" key is put, so the key does not sign
            // itself.
            put("signature", ApiSigner.sign(map))
        })
        ).flatMap { t -> t }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Fetches the unread message count for the current user's distributor.
     */
    override fun getNewUnReadNews(): Observable<BaseNewJson<NewUnReadMessageEntity>> {
        val map = HashMap<String, String>()
        map.apply {
            put("token", CompanyApplication.instance.token)
            put("type", CompanyApplication.instance.type)
            put("timestamp", ApiSigner.time)
            put("signature", ApiSigner.sign(map))
        }
        // This timestamp and signature are computed separately from the ones stored in the map.
        // Only these two values reach the request.
        val time = ApiSigner.time
        val signature = ApiSigner.sign(map)
        // Without a distributor id no request is made and null is emitted
        return Observable.just(CompanyApplication.instance.userModel?.new?.distributor_id?.let {
            // The distributor id comes from the nested user model, and "1" is passed as the first
            // argument of the service call.
            mRepositoryManager.obtainRetrofitService(OrgAdminService::class.java).getNewUnReadNews("1",
                    CompanyApplication.instance.token, it,
                    CompanyApplication.instance.type, time,
                    signature)
        }).flatMap { t -> t }
    }

    @Inject
    lateinit var mAppManager: AppManager
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
}
