package com.meltevik.company.presenter

import android.app.Application
import com.meltevik.company.mvp.contract.SignProjectNewActivityContract
import com.jess.arms.integration.AppManager
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler

/**
 * Presenter for this screen, holding the SignProjectNewActivityContract model and view; the fields below are
 * lateinit and throw if read before they are set.
 */
class SignProjectNewActivityPresenter(model: SignProjectNewActivityContract.Model, rootView: SignProjectNewActivityContract.View)
    : BasePresenter<SignProjectNewActivityContract.Model, SignProjectNewActivityContract.View>(model, rootView) {
    internal lateinit var mErrorHandler: RxErrorHandler
    internal lateinit var mApplication: Application
    internal lateinit var mImageLoader: ImageLoader
    internal lateinit var mAppManager: AppManager

    /**
     * Only delegates to BasePresenter, so teardown behaviour is wholly the base class's.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
