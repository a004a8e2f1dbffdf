/*
 * Logs a user in with two chained requests. login sends the credentials, stores the returned token
 * on the application instance, and only then calls loadUserInfo. loadUserInfo fetches the profile,
 * saves a token picked from it, registers the push target, remembers the user name, and restarts
 * into MainActivity. Each request uses its own ErrorHandleSubscriber over the injected
 * RxErrorHandler and runs through executeWithLoading with the view.
 */
package com.meltevik.company.mvp.presenter

import android.app.Application
import android.content.Context
import android.content.Intent

import com.meltevik.company.CompanyApplication
import com.meltevik.company.app.executeWithLoading
import com.meltevik.company.mvp.contract.UserContract
import com.meltevik.company.mvp.model.entity.BaseNewJson
import com.meltevik.company.mvp.model.entity.LoginToken
import com.meltevik.company.mvp.model.entity.UserModelEntity
import com.meltevik.company.mvp.ui.activity.MainActivity
import com.meltevik.company.utils.PrefUtils
import com.meltevik.company.utils.SharedPrefsUtils
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

import javax.inject.Inject

class LoginPresenter @Inject constructor(model: UserContract.UserModel, rootView: UserContract.UserView) : BasePresenter<UserContract.UserModel, UserContract.UserView>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mAppManager: AppManager
    @Inject
    lateinit var mImage: ImageLoader

    fun login(username: String, password: String) {
        val observable = mModel.login(username, password)
        val subscriber = object : ErrorHandleSubscriber<Any>(mErrorHandler) {
            override fun onNext(t: Any) {
                handleLoginResult(t as BaseNewJson<LoginToken>)
            }

            private fun handleLoginResult(t: BaseNewJson<LoginToken>) {
                // Success alone is not enough: the data must also be present, otherwise nothing is
                // stored and the profile request never starts.
                if (t.isSuccess() && t.data != null) {
                    CompanyApplication.instance.loginToken = t.data
                    // The username is carried forward only so it can be saved once the profile has
                    // loaded.
                    loadUserInfo(username)
                }
            }
        }
        observable.cast(Any::class.java).executeWithLoading(subscriber, mRootView)
    }

    private fun loadUserInfo(userName: String) {
        val observable = mModel.getUserInfo()
        val subscriber = object : ErrorHandleSubscriber<Any>(mErrorHandler) {
            override fun onNext(t: Any) {
                handleUserInfoResult(t as BaseNewJson<UserModelEntity>)
            }

            private fun handleUserInfoResult(t: BaseNewJson<UserModelEntity>) {
                if (t.isSuccess()) {
                    t.data?.let {
                        CompanyApplication.instance.userModel = it
                        // Token choice: when new.city_is_open is 1, new.ddn_token is saved. For
                        // any other value, or when new is null, old.company_id is saved instead.
                        // If the chosen field is null, no token is saved.
                        if (it.new?.city_is_open == 1) {
                            it.new!!.ddn_token?.let { it1 -> PrefUtils.instance().saveToken(it1) }
                        } else {
                            it.old?.company_id?.let {
                                PrefUtils.instance().saveToken(
                                        it)
                            }
                        }
                        // The profile and token are stored before this call and before the main
                        // screen is launched.
                        CompanyApplication.instance.registerPushTarget()
                        SharedPrefsUtils.putString("ORG_ADMIN_LOGIN_USER_NAME", CompanyApplication.instance,
                                "ORG_ADMIN_LOGIN_USER_NAME", userName)
                        //移除所有活动页面并打开主页面
                        val activity: Context = AppManager.getAppManager().currentActivity
                        // Android requires FLAG_ACTIVITY_CLEAR_TASK to be combined with NEW_TASK.
                        // Together they drop every existing activity, so back cannot return to the
                        // login screen. killMyself then finishes this view.
                        val intent = Intent(activity, MainActivity::class.java)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        mRootView.launchActivity(intent)
                        mRootView.killMyself()
                    }
                }
            }
        }
        observable.cast(Any::class.java).executeWithLoading(subscriber, mRootView)
    }
}
