/*
 * Loads one page of completed commission records through the model and pushes the result to the
 * view. requestCommissionList passes type and page straight to the model's stream. It subscribes
 * with a subscriber that reports failures through the injected mErrorHandler. Only a successful
 * response with a non-null payload reaches showCompleteCommissionList.
 */
package com.meltevik.company.reconsitution.mvp.presenter

import android.app.Application
import com.meltevik.company.app.executeWithLoading
import com.meltevik.company.mvp.model.entity.BaseNewJson
import com.meltevik.company.reconsitution.mvp.contract.CompleteCommissionContract
import com.meltevik.company.reconsitution.mvp.model.entity.UploadInvoicesList
import com.jess.arms.integration.AppManager
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import javax.inject.Inject

class CompleteCommissionPresenter constructor(model: CompleteCommissionContract.CompleteCommissionModel2, rootView: CompleteCommissionContract.CompleteCommissionView) :
        BasePresenter<CompleteCommissionContract.CompleteCommissionModel2, CompleteCommissionContract.CompleteCommissionView>(model, rootView) {
    /**
     * Feeds stream errors to the ErrorHandleSubscriber below. Because it is lateinit, it must be
     * injected before requestCommissionList runs, or reading it throws.
     */
    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var mAppManager: AppManager

    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var imageLoader: ImageLoader

    fun requestCommissionList(type: String, page: String) {
        mModel.getCompleteCommissionList(type, page)
                .executeWithLoading(object : ErrorHandleSubscriber<BaseNewJson<UploadInvoicesList>>(mErrorHandler){
                    override fun onNext(t: BaseNewJson<UploadInvoicesList>) {
                        handleResponse(t)
                    }

                    private fun handleResponse(t: BaseNewJson<UploadInvoicesList>) {
                        // When isSuccess is false or data is null, the view is not called at all,
                        // so it keeps whatever it showed before.
                        if (t.isSuccess) {
                            t.data?.let {
                                mRootView.showCompleteCommissionList(it)
                            }
                        }
                    }
                }, this@CompleteCommissionPresenter.mRootView)
    }
}
