/*
 * Drives a two-step commission application: preSubmitCommission asks the server what the chosen
 * rows would pay in a mode, and submitCommission sends the final amount. The view keeps the
 * details it got back from the first step and passes them to the second; the presenter holds no
 * state between the two calls.
 */
package com.meltevik.company.mvp.presenter

import android.app.Application
import com.meltevik.company.app.executeWithLoading
import com.meltevik.company.mvp.contract.PreSubmitContract
import com.meltevik.company.mvp.model.entity.BaseJson
import com.meltevik.company.mvp.model.entity.PreSubmitBean
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import javax.inject.Inject

/**
 * Applies for commission in two steps: the pre-check returns what the selected rows pay in each
 * settlement mode, then the submit sends the amount and mode the user chose.
 */
@ActivityScope
class CommissionPresenter @Inject constructor(model: PreSubmitContract.PreSubmitModel, rootView: PreSubmitContract.PreSubmitView) :
        BasePresenter<PreSubmitContract.PreSubmitModel, PreSubmitContract.PreSubmitView>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var mAppManager: AppManager

    /**
     * details is the selected rows' bdid values joined by commas; the view gets them back to
     * submit with.
     */
    fun preSubmitCommission(details: String, mode: String) {
        mModel.preSubmit(details, mode).executeWithLoading(object : ErrorHandleSubscriber<BaseJson<PreSubmitBean>>(mErrorHandler) {
            override fun onNext(t: BaseJson<PreSubmitBean>) {
                val data = t.data
                if (t.isSuccess() && data != null) {
                    // details is the caller's own string, echoed back rather than taken from the
                    // response.
                    mRootView.showPreSubmit(data, details)
                }
            }
        }, mRootView)
    }

    fun submitCommission(amount: String, details: String, mode: String) {
        mModel.submit(amount, details, mode).executeWithLoading(object : ErrorHandleSubscriber<BaseJson<Any>>(mErrorHandler) {
            override fun onNext(t: BaseJson<Any>) {
                // The response payload is ignored; on success the view is told the amount and mode
                // the caller sent, not values from the server.
                if (t.isSuccess()) {
                    mRootView.showSubmitResult(amount, mode)
                }
            }
        }, mRootView)
    }

    /**
     * No teardown beyond BasePresenter's.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
