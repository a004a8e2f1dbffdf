/*
 * Presenter for the SpareContract model and view that makes no requests of its own. It holds the
 * four injected framework objects, and its onDestroy only defers to BasePresenter's cleanup.
 */
package com.meltevik.company.reconsitution.mvp.presenter

import android.app.Application
import com.meltevik.company.reconsitution.mvp.contract.SpareContract
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler

class UploadInvoicesPresenter(model: SpareContract.SpareModel, rootView: SpareContract.SpareView)
    : BasePresenter<SpareContract.SpareModel, SpareContract.SpareView>(
    model, rootView
) {

    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var mAppManager: AppManager

    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var mImageLoader: ImageLoader

    override fun onDestroy() {
        super.onDestroy()
    }
}
