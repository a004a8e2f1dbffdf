/*
 * Pairs a view adding nothing to IView with a model that sends one device token and emits an
 * untyped BaseJson reply.
 */
package com.meltevik.company.mvp.contract

import com.meltevik.company.mvp.model.entity.BaseJson
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

import io.reactivex.Observable

interface DeviceTokenContract {
    interface DeviceTokenView : IView

    interface DeviceTokenModel : IModel {
        fun saveDeviceToken(deviceToken: String): Observable<BaseJson<Any>>
    }

}
