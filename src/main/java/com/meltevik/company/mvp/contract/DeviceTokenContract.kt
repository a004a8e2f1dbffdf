package com.meltevik.company.mvp.contract

import com.meltevik.company.mvp.model.entity.BaseJson
import com.jess.arms.mvp.a_2
import com.jess.arms.mvp.c_2

import io.reactivex.Observable

/**
 * Contract for registering a device token.
 */
interface DeviceTokenContract {
    interface DeviceTokenView : c_2

    interface DeviceTokenModel : a_2 {
        /**
         * The response body is typed Any; only success matters.
         */
        fun saveDeviceToken(deviceToken: String): Observable<BaseJson<Any>>
    }

}
