/*
 * Presenter that binds SignProjectContract's model and view, holds an injected application, image
 * loader, app manager and error handler, and starts no requests. Its onDestroy only delegates to
 * the base class.
 */
package com.meltevik.company.mvp.presenter

import android.app.Application
import com.meltevik.company.mvp.contract.SignProjectContract
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

class SignProjectPresenter(model: SignProjectContract.Model, rootView: SignProjectContract.View) : BasePresenter<SignProjectContract.Model, SignProjectContract.View>(model, rootView) {
    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var mImageLoader: ImageLoader

    @Inject
    lateinit var mAppManager: AppManager

    /**
     * Like the other lateinit fields, reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    override fun onDestroy() {
        super.onDestroy()
    }
}
