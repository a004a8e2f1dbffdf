/*
 * Saves the user's agreement for a project and, when the server reports success, shows the
 * returned message and tells other listeners to refresh. saveAgreement wraps the project id in an
 * AgreeRequest, hands it to the model, and runs the resulting stream through executeWithLoading
 * with the view. Errors go through an ErrorHandleSubscriber built on the injected RxErrorHandler.
 * Nothing runs until saveAgreement is called.
 */
package com.meltevik.company.mvp.presenter

import android.app.Application

import com.meltevik.company.app.executeWithLoading
import com.meltevik.company.mvp.contract.AgreementContract
import com.meltevik.company.mvp.model.entity.AgreeRequest
import com.meltevik.company.mvp.model.entity.BaseNewJson
import com.meltevik.company.reconsitution.event.RefreshWrapper
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

import org.simple.eventbus.EventBus

import javax.inject.Inject

class CooperationProjectDetailNewPresenter @Inject constructor(model: AgreementContract.AgreementModel, rootView: AgreementContract.AgreementView) : BasePresenter<AgreementContract.AgreementModel, AgreementContract.AgreementView>(model, rootView) {
    /**
     * These fields are filled by member injection after the constructor runs, so they must not be
     * read during construction.
     */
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

    fun saveAgreement(projectId: String) {
        val agreeRequest = AgreeRequest(projectId)
        val observable = mModel.saveAgreement(agreeRequest)
        val subscriber = object : ErrorHandleSubscriber<Any>(mErrorHandler) {
            override fun onNext(o: Any) {
                // The stream was cast to Any so that one subscriber type fits executeWithLoading;
                // here the item is cast back to a BaseNewJson.
                handleSaveResult(o as BaseNewJson<Any>)
            }

            fun handleSaveResult(t: BaseNewJson<Any>) {
                // A failed response ends here, so the view gets no message and no refresh event is
                // posted.
                if (t.isSuccess()) {
                    mRootView.showAgreementResult(t.message)
                    // Listeners on the default EventBus get a RefreshWrapper carrying "refresh"
                    // only after a successful save.
                    EventBus.getDefault().post(RefreshWrapper("refresh"))
                }
            }
        }
        observable.cast(Any::class.java).executeWithLoading(subscriber, mRootView)
    }
}
