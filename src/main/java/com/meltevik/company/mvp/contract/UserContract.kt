/*
 * Pairs a login view and model: login takes a phone number and code and emits a LoginToken, and
 * getUserInfo emits the user entity, both inside BaseNewJson.
 */
package com.meltevik.company.mvp.contract

import com.meltevik.company.mvp.model.entity.BaseNewJson
import com.meltevik.company.mvp.model.entity.LoginToken
import com.meltevik.company.mvp.model.entity.UserModelEntity
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

import io.reactivex.Observable

/**
 * The view declares no methods of its own beyond IView.
 */
interface UserContract {
    interface UserView : IView
    interface UserModel : IModel {
        fun login(phone: String, code: String): Observable<BaseNewJson<LoginToken>>
        fun getUserInfo(): Observable<BaseNewJson<UserModelEntity>>
    }
}
