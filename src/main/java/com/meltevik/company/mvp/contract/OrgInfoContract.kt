/*
 * Pairs a view that can close its screen with a model that fetches the current user.
 */
package com.meltevik.company.mvp.contract

import com.meltevik.company.mvp.model.entity.BaseNewJson
import com.meltevik.company.mvp.model.entity.UserModelEntity
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

import io.reactivex.Observable

/**
 * Contract for the settlement details screen: the model reloads the user, whose old part holds
 * the details, and the view shows them again.
 */
interface OrgInfoContract {
    interface OrgInfoView : IView {
        fun finishActivity()
    }
    interface OrgInfoModel : IModel {
        /**
         * The result comes wrapped in BaseNewJson, so callers check isSuccess before reading data,
         * which may be null.
         */
        fun getUserInfo(): Observable<BaseNewJson<UserModelEntity>>
    }
}
