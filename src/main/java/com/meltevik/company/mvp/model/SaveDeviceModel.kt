/*
 * Registers the device's push token for the current account with OrgAdminService. The request map
 * carries the application's token and type, the given device token, a fixed device_type of
 * "Android", a timestamp and a signature over those entries. The resulting Observable is wrapped
 * by Observable.just and flattened for the caller.
 */
package com.meltevik.company.mvp.model

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.meltevik.company.CompanyApplication
import com.meltevik.company.app.util.ApiSigner
import com.meltevik.company.mvp.contract.DeviceTokenContract
import com.meltevik.company.mvp.model.api.service.OrgAdminService
import com.meltevik.company.mvp.model.entity.BaseJson
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable
import timber.log.Timber
import java.util.HashMap

class SaveDeviceModel(repositoryManager: IRepositoryManager?) : BaseModel(repositoryManager), DeviceTokenContract.DeviceTokenModel {


    override fun saveDeviceToken(deviceToken: String): Observable<BaseJson<Any>> {
        val map = HashMap<String, String>()
        map["token"] = CompanyApplication.instance.token
        map["type"] = CompanyApplication.instance.type
        map["device_token"] = deviceToken
        map["device_type"] = "Android"
        map["timestamp"] = ApiSigner.time
        map["signature"] = ApiSigner.sign(map)
        return Observable.just(mRepositoryManager.obtainRetrofitService(OrgAdminService::class.java)
                .saveDevice(map)).flatMap { t -> t }
    }


    /**
     * Runs only when this model is added as an observer of a lifecycle that pauses, and it only
     * writes a debug log line.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    internal fun onPause() {
        Timber.d("Release Resource")
    }

}
