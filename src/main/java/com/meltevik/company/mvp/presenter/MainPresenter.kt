/*
 * Presenter for the home screen that sends each request through the injected HomeContract model
 * and routes results either to the view or to state held on the CompanyApplication singleton.
 * Every method follows one shape: the model's Observable is cast to Any, an ErrorHandleSubscriber
 * casts each item back to its BaseJson or BaseNewJson envelope, and only successful envelopes are
 * acted on, while stream errors go to mErrorHandler. loadUserInfo writes userModel and the saved
 * token, and loadUnreadNews reads userModel to build its request, so the unread query depends on
 * user info having loaded first. refreshTokenIfExpired likewise reads and replaces loginToken on
 * the singleton.
 */
package com.meltevik.company.mvp.presenter

import android.app.Application
import com.meltevik.company.CompanyApplication
import com.meltevik.company.app.executeNoLoading
import com.meltevik.company.app.executeWithLoading
import com.meltevik.company.app.util.ApiSigner
import com.meltevik.company.mvp.contract.HomeContract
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
import com.meltevik.company.utils.PrefUtils
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import io.reactivex.Observable
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import javax.inject.Inject

@ActivityScope
class MainPresenter @Inject constructor(model: HomeContract.HomeModel, rootView: HomeContract.HomeView) :
    BasePresenter<HomeContract.HomeModel, HomeContract.HomeView>(model, rootView) {
    /**
     * Shared by every subscriber in this class; ErrorHandleSubscriber hands stream errors to it,
     * so each handleResponse only deals with emitted items.
     */
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mAppManager: AppManager
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * 公司日报
     */
    fun loadDailyPerformance() {
        // Casting to Any lets every method use the same subscriber type. The matching cast in
        // onNext checks only the envelope class at runtime, not its type argument, so the model
        // must emit the envelope named there or a wrong payload type surfaces later where the data
        // is used.
        val observable: Observable<Any> = mModel.getCompanyDailyPerformance().cast(Any::class.java)
        val subscriber = object : ErrorHandleSubscriber<Any>(mErrorHandler) {
            override fun onNext(t: Any) {
                handleResponse(t as BaseNewJson<CompanyDailyPerformance>)
            }

            fun handleResponse(t: BaseNewJson<CompanyDailyPerformance>) {
                // Nothing reaches the view when the envelope is unsuccessful or carries null data.
                if (t.isSuccess) {
                    t.data?.let {
                        mRootView.showCompanyDailyPerformance(it)
                    }
                }
            }
        }
        observable.executeNoLoading(subscriber, mRootView)
    }

    fun uploadDeviceToken(device_token: String) {
        val observable: Observable<Any> = mModel.saveDevice(device_token).cast(Any::class.java)
        val subscriber = object : ErrorHandleSubscriber<Any>(mErrorHandler) {
            override fun onNext(t: Any) {
                handleResponse(t as BaseJson<Any>)
            }

            fun handleResponse(t: BaseJson<Any>) {
                if (t.isSuccess()) {

                }
            }
        }
        observable.executeWithLoading(subscriber, mRootView)
    }

    fun logout() {
        val observable: Observable<Any> = mModel.logout().cast(Any::class.java)
        val subscriber = object : ErrorHandleSubscriber<Any>(mErrorHandler) {
            override fun onNext(t: Any) {
                handleResponse(t as BaseNewJson<Any>)
            }

            fun handleResponse(t: BaseNewJson<Any>) {
                if (t.isSuccess) {

                }
            }
        }
        observable.executeWithLoading(subscriber, mRootView)
    }

    fun loadUserHome() {
        val observable: Observable<Any> = mModel.getUserHome().cast(Any::class.java)
        val subscriber = object : ErrorHandleSubscriber<Any>(mErrorHandler) {
            override fun onNext(t: Any) {
                handleResponse(t as BaseJson<UserHomeModelEntity>)
            }

            fun handleResponse(t: BaseJson<UserHomeModelEntity>) {
                if (t.isSuccess()) {
                    t.data?.let {
                        mRootView.showUserHome(it)
                    }
                }
            }
        }
        observable.executeWithLoading(subscriber, mRootView)
    }

    fun loadUnreadNews() {
        // True only when city_is_open equals 1; a missing userModel, a missing new section, or any
        // other value such as 0 or 2 gives false.
        val isCityOpen =
            CompanyApplication.getInstance().userModel?.new?.city_is_open?.let { it == 1 }
                ?: false
        val observable: Observable<Any> = mModel.getNewUnReadNews(isCityOpen).cast(Any::class.java)
        val subscriber = object : ErrorHandleSubscriber<Any>(mErrorHandler) {
            override fun onNext(t: Any) {
                handleResponse(t as BaseNewJson<NewUnReadMessageEntity>)
            }

            fun handleResponse(t: BaseNewJson<NewUnReadMessageEntity>) {
                if (t.isSuccess) {
                    // The unread count is passed to the view as the message text; when data or its
                    // nested data is null the view gets "0".
                    mRootView.showErrorMessage(t.data?.data?.unread_count ?: "0")
                }
            }
        }
        observable.executeNoLoading(subscriber, mRootView)
    }

    /**
     * 检查版本更新
     */
    fun checkVersion() {
        val observable: Observable<Any> = mModel.checkVersion().cast(Any::class.java)
        val subscriber = object : ErrorHandleSubscriber<Any>(mErrorHandler) {
            override fun onNext(t: Any) {
                handleResponse(t as BaseNewJson<UpdateModelEntity>)
            }

            fun handleResponse(t: BaseNewJson<UpdateModelEntity>) {
                if (t.isSuccess) {
                    t.data?.let {
                        mRootView.showUpdate(it)
                    }
                }
            }
        }
        observable.executeNoLoading(subscriber, mRootView)
    }

    fun refreshTokenIfExpired() {
        // With no stored token the expiry defaults to 0, which is below any positive timestamp, so
        // a refresh is requested. The two values are compared directly, so expires must be in the
        // same unit as ApiSigner.timeStamp; e.g. expires 1000 against timestamp 1001 triggers a
        // refresh, while 1001 against 1000 does not.
        val expTs = CompanyApplication.getInstance().loginToken?.expires ?: 0L
        if (expTs < ApiSigner.timeStamp) {
            val observable: Observable<Any> = mModel.refreshToken().cast(Any::class.java)
            val subscriber = object : ErrorHandleSubscriber<Any>(mErrorHandler) {
                override fun onNext(t: Any) {
                    handleResponse(t as BaseNewJson<LoginToken>)
                }

                fun handleResponse(t: BaseNewJson<LoginToken>) {
                    if (t.isSuccess) {
                        // t.data is assigned without a null check, so a successful envelope with
                        // no data leaves loginToken null.
                        CompanyApplication.getInstance().loginToken = t.data
                    }
                }
            }
            observable.executeWithLoading(subscriber, mRootView)
        }
    }

    /**
     * Only orderId and gotoPage go to the model; originOrderId is carried through the closure and
     * handed to the dialog unchanged.
     */
    fun loadOrderStatus(orderId: String, gotoPage: String, originOrderId: String) {
        val observable: Observable<Any> = mModel.getNewOrderStatus(orderId, gotoPage).cast(Any::class.java)
        val subscriber = object : ErrorHandleSubscriber<Any>(mErrorHandler) {
            override fun onNext(t: Any) {
                handleResponse(t as BaseNewJson<NewReadMessageStatusBean>)
            }

            fun handleResponse(t: BaseNewJson<NewReadMessageStatusBean>) {
                if (t.isSuccess) {
                    // status is null when the envelope has no data, and the dialog is still shown
                    // in that case.
                    mRootView?.showStatusDialog(
                        gotoPage,
                        t.data?.status,
                        originOrderId
                    )
                }
            }
        }
        observable.executeWithLoading(subscriber, mRootView)
    }

    fun loadJieSuanCityInfo() {
        val observable: Observable<Any> = mModel.getJieSuanCityInfo().cast(Any::class.java)
        val subscriber = object : ErrorHandleSubscriber<Any>(mErrorHandler) {
            override fun onNext(t: Any) {
                handleResponse(t as BaseNewJson<JieSuanCityInfo>)
            }

            fun handleResponse(t: BaseNewJson<JieSuanCityInfo>) {
                if (t.isSuccess) {
                    // No view update follows; the info is only stored on the application
                    // singleton, and a null payload leaves the earlier value in place.
                    t.data?.let { CompanyApplication.getInstance().jieSuanCityInfo = it }
                }
            }
        }
        observable.executeWithLoading(subscriber, mRootView)
    }

    fun loadUserInfo() {
        val observable: Observable<Any> = mModel.getUserInfo().cast(Any::class.java)
        val subscriber = object : ErrorHandleSubscriber<Any>(mErrorHandler) {
            override fun onNext(t: Any) {
                handleResponse(t as BaseNewJson<UserModelEntity>)
            }

            fun handleResponse(t: BaseNewJson<UserModelEntity>) {
                if (t.isSuccess) {
                    t.data?.let {
                        CompanyApplication.getInstance().userModel = it
                        // The token saved depends on the active user section: city_is_open of 1
                        // saves new.ddn_token, while anything else, including a null new section,
                        // saves old.company_id; if the chosen value is null nothing is saved.
                        val cityIsOpen = it.new?.city_is_open
                        if (cityIsOpen == 1) {
                            it.new?.ddn_token?.let { ddnToken ->
                                PrefUtils.instance().saveToken(ddnToken)
                            }
                        } else {
                            it.old?.company_id?.let { companyId ->
                                PrefUtils.instance().saveToken(companyId)
                            }
                        }
                        // Runs only after userModel and the token have been stored, and only on a
                        // successful response with data, which is also the only path here that
                        // calls hideLoading.
                        CompanyApplication.getInstance().registerPushTarget()
                        mRootView.hideLoading()
                    }
                }
            }
        }
        observable.executeWithLoading(subscriber, mRootView)
    }
}
