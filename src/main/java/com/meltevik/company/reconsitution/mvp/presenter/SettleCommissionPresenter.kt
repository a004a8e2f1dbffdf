/*
 * Keeps the injected error handler, app manager, application and image loader for the screen built
 * on PendingContract, and sends no requests itself. Its model and view come through the
 * constructor into BasePresenter.
 */
package com.meltevik.company.reconsitution.mvp.presenter

import android.app.Application
import com.meltevik.company.reconsitution.mvp.contract.PendingContract
import com.jess.arms.integration.AppManager
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

class SettleCommissionPresenter constructor(model: PendingContract.PendingModel, rootView: PendingContract.PendingView) :
        BasePresenter<PendingContract.PendingModel, PendingContract.PendingView>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var mAppManager: AppManager

    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var mImageLoader: ImageLoader

    /**
     * Adds nothing beyond BasePresenter's own teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
