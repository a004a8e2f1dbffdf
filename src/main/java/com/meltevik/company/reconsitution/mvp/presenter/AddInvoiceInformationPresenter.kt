/*
 * Drives the add and edit screen for bank and invoice information. Each public method asks the
 * model for an Observable, runs it through executeWithLoading together with the view, and passes
 * one value to the view when the BaseNewJson reports success. Failures go to the injected
 * RxErrorHandler through ErrorHandleSubscriber, and an unsuccessful response triggers no view
 * call. Dagger must set the injected fields before any request method runs.
 */
package com.meltevik.company.reconsitution.mvp.presenter

import android.app.Application
import com.meltevik.company.app.executeWithLoading
import com.meltevik.company.mvp.model.entity.BaseNewJson
import com.meltevik.company.reconsitution.mvp.contract.AddInvoiceContract
import com.meltevik.company.reconsitution.mvp.model.entity.CompanyInvoiceInformationPre
import com.meltevik.company.reconsitution.mvp.model.entity.UrlBean
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class AddInvoiceInformationPresenter @Inject constructor(model: AddInvoiceContract.AddInvoiceModel,
                                                         rootView: AddInvoiceContract.AddInvoiceView) :
        BasePresenter<AddInvoiceContract.AddInvoiceModel, AddInvoiceContract.AddInvoiceView>(model, rootView) {
    /**
     * Set by field injection after construction, so reading it earlier throws
     * UninitializedPropertyAccessException; every subscriber in this class is built with it.
     */
    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var mAppManager: AppManager

    /**
     * On success, a non-null server message is shown through showBankError; a null message or a
     * failed status shows nothing.
     */
    fun updateInvoiceInformation(bank_account_id: String, invoice_type: String, invoice_ratio: String, bank_name: String, bank_account: String, bank_no: String, notification_letter: String) {
        val url = mModel.updateInvoiceInformation(bank_account_id, invoice_type, invoice_ratio, bank_name, bank_account, bank_no, notification_letter)
        url.executeWithLoading(
            object : ErrorHandleSubscriber<BaseNewJson<Any?>>(mErrorHandler) {
            override fun onNext(t: BaseNewJson<Any?>) {
                if (t.isSuccess()) {
                    t.message?.let {
                        mRootView.showBankError(it)
                    }
                }
            }
        }, mRootView)
    }

    /**
     * Follows the same pattern as the update call but without bank_account_id, and a successful
     * response's message goes to showInvoiceError.
     */
    fun addInvoiceInformation(invoice_type: String, invoice_ratio: String, bank_name: String, bank_account: String, bank_no: String, notification_letter: String) {
        val accountType = mModel.addInvoiceInformation(invoice_type, invoice_ratio, bank_name, bank_account, bank_no, notification_letter)
        accountType.executeWithLoading(
            object : ErrorHandleSubscriber<BaseNewJson<Any?>>(mErrorHandler) {
            override fun onNext(t: BaseNewJson<Any?>) {
                if (t.isSuccess()) {
                    t.message?.let {
                        mRootView.showInvoiceError(it)
                    }
                }
            }
        }, mRootView)
    }

    fun requestInvoiceInformationPreSave(bank_account_id: String) {
        val url = mModel.getInvoiceInformationPreSave(bank_account_id)
        url.executeWithLoading(
            object : ErrorHandleSubscriber<BaseNewJson<CompanyInvoiceInformationPre>>(mErrorHandler) {
            override fun onNext(t: BaseNewJson<CompanyInvoiceInformationPre>) {
                if (t.isSuccess()) {
                    // Assumes a successful response carries data, since t.data!! throws
                    // NullPointerException when it is null.
                    mRootView.showInvoiceInformationPre(t.data!!)
                }
            }
        }, mRootView)
    }

    fun requestAccountChange() {
        val result = mModel.getAccountChange()
        result.executeWithLoading(
            object : ErrorHandleSubscriber<BaseNewJson<UrlBean>>(mErrorHandler) {
            override fun onNext(t: BaseNewJson<UrlBean>) {
                if (t.isSuccess()) {
                    // showNoticeError is called only when both data and its url are non-null; if
                    // either is missing, nothing is shown.
                    t.data?.url?.let {
                        mRootView.showNoticeError(it)
                    }
                }
            }
        }, mRootView)
    }

}
