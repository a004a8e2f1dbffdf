package com.meltevik.company.mvp.presenter

import android.app.Application
import com.meltevik.company.mvp.contract.ReservedContractC
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

/**
 * Holds only the injected dependencies. No requests are made here.
 */
class SignProjectPresenter(model: ReservedContractC.ReservedCModel, rootView: ReservedContractC.ReservedCView) : BasePresenter<ReservedContractC.ReservedCModel, ReservedContractC.ReservedCView>(model, rootView) {
    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var mImageLoader: ImageLoader

    @Inject
    lateinit var mAppManager: AppManager

    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    /**
     * No extra cleanup beyond the base presenter.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
