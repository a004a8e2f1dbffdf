/*
 * Loads one page of the uploaded-invoices list for a given status and hands it to the view. The
 * model's Observable runs through executeWithLoading, and as soon as the subscription starts it is
 * registered with the presenter through addDispose. A successful response goes to
 * showInvoicesList. Any error goes first to mErrorHandler and then ends the view's loading state
 * with finishLoading.
 */
package com.meltevik.company.reconsitution.mvp.presenter

import android.app.Application
import com.meltevik.company.app.executeWithLoading
import com.meltevik.company.mvp.model.entity.BaseNewJson
import com.meltevik.company.reconsitution.mvp.contract.InvoicesListContract
import com.meltevik.company.reconsitution.mvp.model.entity.UploadInvoicesList
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class UploadInvoicesPagePresenter(model: InvoicesListContract.InvoicesListModel, rootView: InvoicesListContract.InvoicesListView)
    : BasePresenter<InvoicesListContract.InvoicesListModel, InvoicesListContract.InvoicesListView>(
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

    /**
     * status and page reach the model unchanged as strings. The presenter keeps no page counter,
     * so the caller tracks which page comes next.
     */
    fun loadInvoicesPage(status: String, page: String) {
        mModel.getInvoicesList(status, page).executeWithLoading(
            object : ErrorHandleSubscriber<BaseNewJson<UploadInvoicesList>>(mErrorHandler) {

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    this@UploadInvoicesPagePresenter.addDispose(d)
                }

                override fun onNext(t: BaseNewJson<UploadInvoicesList>) {
                    handlePage(t)
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    // finishLoading is called only here. A successful response reaches the view
                    // through showInvoicesList instead, and a non-success response triggers
                    // neither call.
                    mRootView.finishLoading()
                }

                private fun handlePage(t: BaseNewJson<UploadInvoicesList>) {
                    if (t.isSuccess()) {
                        mRootView.showInvoicesList(t.data!!)
                    }
                }
            }, mRootView)
    }
}
