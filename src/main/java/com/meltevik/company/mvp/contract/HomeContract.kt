/*
 * Pairs the home screen's view and model: the model returns one RxJava Observable per home
 * request, covering the session (token refresh, logout), messages, version checks, settlement city
 * info and company performance. The view has show methods for the update, the home data, the daily
 * performance, an error message and an order status dialog.
 */
package com.meltevik.company.mvp.contract

import com.meltevik.company.mvp.model.entity.BaseJson
import com.meltevik.company.mvp.model.entity.BaseNewJson
import com.meltevik.company.mvp.model.entity.CompanyDailyPerformance
import com.meltevik.company.mvp.model.entity.LoginToken
import com.meltevik.company.mvp.model.entity.NewReadMessageStatusBean
import com.meltevik.company.mvp.model.entity.NewUnReadMessageEntity
import com.meltevik.company.mvp.model.entity.UpdateModelEntity
import com.meltevik.company.mvp.model.entity.UserHomeModelEntity
import com.meltevik.company.mvp.model.entity.UserModelEntity
import com.meltevik.company.reconsitution.mvp.model.entity.JieSuanCityInfo
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

import io.reactivex.Observable

interface HomeContract {
    interface HomeView : IView {
        fun showUpdate(update: UpdateModelEntity)
        fun showUserHome(home: UserHomeModelEntity)
        fun showCompanyDailyPerformance(performance: CompanyDailyPerformance)
        fun showErrorMessage(message: String)
        /**
         * Redeclared without a body, so every HomeView implementer must define hideLoading itself.
         */
        override fun hideLoading()
        /**
         * The page to open, the order status (null when the reply has none) and the order id.
         */
        fun showStatusDialog(gotoPage: String, status: String?, orderId: String)
    }

    interface HomeModel : IModel {
        /**
         * isLogout is passed as a String, not a Boolean, unlike the isUpdate flag of
         * getNewUnReadNews.
         */
        fun getNewOrderStatus(loginToken: String, isLogout: String): Observable<BaseNewJson<NewReadMessageStatusBean>>
        fun getUserInfo(): Observable<BaseNewJson<UserModelEntity>>
        fun getNewUnReadNews(isUpdate: Boolean): Observable<BaseNewJson<NewUnReadMessageEntity>>
        /**
         * getUserHome and saveDevice reply in BaseJson; every other HomeModel method replies in
         * BaseNewJson.
         */
        fun getUserHome(): Observable<BaseJson<UserHomeModelEntity>>
        fun saveDevice(device: String): Observable<BaseJson<Any>>
        fun checkVersion(): Observable<BaseNewJson<UpdateModelEntity>>
        fun getCompanyDailyPerformance(): Observable<BaseNewJson<CompanyDailyPerformance>>
        fun logout(): Observable<BaseNewJson<Any>>
        fun getJieSuanCityInfo(): Observable<BaseNewJson<JieSuanCityInfo>>
        fun refreshToken(): Observable<BaseNewJson<LoginToken>>
    }

}
