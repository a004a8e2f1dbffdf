/*
 * Sends a device token through the model while a loading indicator is shown on the view. The
 * response's success flag is read but drives no view update, so callers get no result back.
 * onDestroy nulls all three injected fields.
 */
package com.meltevik.company.mvp.presenter

import android.app.Application
import com.meltevik.company.mvp.contract.DeviceTokenContract
import com.meltevik.company.mvp.model.entity.BaseJson
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import javax.inject.Inject

class SaveDevicePresenter(model: DeviceTokenContract.DeviceTokenModel?, rootView: DeviceTokenContract.DeviceTokenView?) : BasePresenter<DeviceTokenContract.DeviceTokenModel, DeviceTokenContract.DeviceTokenView>(model, rootView) {
    @Inject
    @JvmField
    var mApplication: Application? = null

    @Inject
    @JvmField
    var mAppManager: AppManager? = null

    @Inject
    @JvmField
    var mErrorHandler: RxErrorHandler? = null

    fun saveDeviceToken(deviceToken: String) {
        // subscribeOn(io) moves the upstream request off the main thread. The later
        // subscribeOn(mainThread) applies to doOnSubscribe, so showLoading runs on the main
        // thread. observeOn(mainThread) puts onNext and doFinally there too. doFinally hides the
        // indicator after completion, error or disposal alike.
        mModel.saveDeviceToken(deviceToken)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mRootView.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.hideLoading() }
                .subscribe(object : ErrorHandleSubscriber<BaseJson<Any>>(mErrorHandler) {
                    override fun onNext(t: BaseJson<Any>) {
                        t.isSuccess()
                    }
                })
    }

    /**
     * Releases the injected references after the base cleanup, so any later use of them sees null.
     */
    override fun onDestroy() {
        super.onDestroy()
        mErrorHandler = null
        mAppManager = null
        mApplication = null
    }
}
