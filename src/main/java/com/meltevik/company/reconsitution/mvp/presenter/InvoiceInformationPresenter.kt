/*
 * Fetches the company's invoice information list and shows it in the view, ending the view's
 * loading state when the request fails. The stream from getInvoiceInformationList is subscribed
 * with an ErrorHandleSubscriber built on mErrorHandler. Errors go to that handler first and then
 * to finishLoading. A successful response has its inner list unwrapped before it is displayed.
 */
package com.meltevik.company.reconsitution.mvp.presenter

import android.app.Application
import com.meltevik.company.app.executeWithLoading
import com.meltevik.company.mvp.model.entity.BaseNewJson
import com.meltevik.company.reconsitution.mvp.contract.InvoiceInfoListContract
import com.meltevik.company.reconsitution.mvp.model.entity.CompanyInvoiceInformationList
import com.jess.arms.integration.AppManager
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import javax.inject.Inject

class InvoiceInformationPresenter @Inject constructor(model: InvoiceInfoListContract.InvoiceInfoListModel, rootView: InvoiceInfoListContract.InvoiceInfoListView) :
        BasePresenter<InvoiceInfoListContract.InvoiceInfoListModel, InvoiceInfoListContract.InvoiceInfoListView>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var mAppManager: AppManager

    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var imageLoader: ImageLoader

    fun loadInvoiceInformationList() {
        mModel.getInvoiceInformationList()
                .executeWithLoading(object : ErrorHandleSubscriber<BaseNewJson<CompanyInvoiceInformationList>>(mErrorHandler) {
                    override fun onError(t: Throwable) {
                        // The super call keeps the injected error handler's reporting.
                        // finishLoading comes after it, so the view leaves its loading state even
                        // on failure.
                        super.onError(t)
                        mRootView.finishLoading()
                    }

                    override fun onNext(t: BaseNewJson<CompanyInvoiceInformationList>) {
                        handleResponse(t)
                    }

                    private fun handleResponse(t: BaseNewJson<CompanyInvoiceInformationList>) {
                        if (t.isSuccess) {
                            // Expects data to be present whenever isSuccess is true. If the list
                            // inside data is null, the view call is skipped.
                            t.data!!.list?.let {
                                mRootView.showInvoiceInformationList(it)
                            }
                        }
                    }
                }, this@InvoiceInformationPresenter.mRootView)
    }
}
