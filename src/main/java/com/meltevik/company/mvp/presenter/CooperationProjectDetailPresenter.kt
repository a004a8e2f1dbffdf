/*
 * Signs the contract for a project and, when the response reports success, passes its info text to
 * the view. signContract sends the project id straight to the model and runs the stream through
 * executeWithLoading with the view. Errors are routed to an ErrorHandleSubscriber built on the
 * injected RxErrorHandler.
 */
package com.meltevik.company.mvp.presenter

import android.app.Application

import com.meltevik.company.app.executeWithLoading
import com.meltevik.company.mvp.contract.SignContract
import com.meltevik.company.mvp.model.entity.BaseJson
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

import javax.inject.Inject

class CooperationProjectDetailPresenter @Inject constructor(model: SignContract.SignModel, rootView: SignContract.SignView) : BasePresenter<SignContract.SignModel, SignContract.SignView>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mAppManager: AppManager
    @Inject
    lateinit var imageLoader: ImageLoader

    override fun onDestroy() {
        super.onDestroy()
    }

    fun signContract(projectId: String) {
        val observable = mModel.signContract(projectId)
        val subscriber = object : ErrorHandleSubscriber<Any>(mErrorHandler) {
            override fun onNext(o: Any) {
                // The item arrives typed as Any because of the cast before subscribing, so it is
                // cast back to BaseJson here.
                handleSignResult(o as BaseJson<Any>)
            }

            fun handleSignResult(t: BaseJson<Any>) {
                // A failed response is dropped without telling the view, and unlike the agreement
                // flow no refresh event is posted.
                if (t.isSuccess()) {
                    mRootView.showSignResult(t.info)
                }
            }
        }
        observable.cast(Any::class.java).executeWithLoading(subscriber, mRootView)
    }
}
