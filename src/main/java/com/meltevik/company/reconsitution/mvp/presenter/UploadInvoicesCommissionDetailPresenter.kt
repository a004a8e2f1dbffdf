/*
 * Drives the commission-invoice detail screen: it fetches one order's detail, builds the typed
 * section list the view renders, and sends submit and revoke requests for that order's invoice.
 * All three methods follow the same path: take an Observable from mModel, run it with
 * executeWithLoading bound to mRootView, and act on the response in an ErrorHandleSubscriber only
 * when isSuccess() is true. A non-success response leaves the view unchanged. For submit and
 * revoke, a thrown error goes first to mErrorHandler through super.onError and then to the view
 * with a failure message.
 */
package com.meltevik.company.reconsitution.mvp.presenter

import android.app.Application
import com.meltevik.company.app.executeWithLoading
import com.meltevik.company.mvp.model.entity.BaseNewJson
import com.meltevik.company.reconsitution.mvp.contract.UploadCommissionContract
import com.meltevik.company.reconsitution.mvp.model.entity.MultipleUploadInvoiceDetail
import com.meltevik.company.reconsitution.mvp.model.entity.UploadInvoicesCommissionDetail
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class UploadInvoicesCommissionDetailPresenter(model: UploadCommissionContract.UploadCommissionModel, rootView: UploadCommissionContract.UploadCommissionView)
    : BasePresenter<UploadCommissionContract.UploadCommissionModel, UploadCommissionContract.UploadCommissionView>(
    model, rootView
) {

    /**
     * These four fields are filled by injection after construction; because they are lateinit,
     * reading one before injection throws UninitializedPropertyAccessException. Each subscriber
     * below is given mErrorHandler.
     */
    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var mAppManager: AppManager

    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var mImageLoader: ImageLoader

    /**
     * orderNo selects the detail to fetch, and mType only decides whether the invoice and contact
     * sections are forced into the list.
     */
    fun loadCommissionDetail(orderNo: String, mType: String) {
        val commissionDetail = mModel.getUploadCommissionDetail(orderNo)
        commissionDetail.executeWithLoading(object : ErrorHandleSubscriber<BaseNewJson<UploadInvoicesCommissionDetail>>(mErrorHandler) {
            override fun onNext(t: BaseNewJson<UploadInvoicesCommissionDetail>) {
                handleDetail(t)
            }

            private fun handleDetail(t: BaseNewJson<UploadInvoicesCommissionDetail>) {
                if (t.isSuccess()) {
                    val detail: UploadInvoicesCommissionDetail = t.data!!
                    // The section list is built in fixed order by type code 0 to 4, and every
                    // entry shares the same detail object. Types 0, 1 and 4 are always added and
                    // types 2 and 3 are conditional, so the view gets three to five entries.
                    val list = ArrayList<MultipleUploadInvoiceDetail>()
                    list.add(MultipleUploadInvoiceDetail(0, detail))
                    list.add(MultipleUploadInvoiceDetail(1, detail))
                    // A missing list also shows its section; only an empty one is hidden
                    if (detail.invoice?.size != 0 || mType == "1" || mType == "4")
                        // With mType "1" or "4" the section is kept even when its list is empty.
                        // For example, an empty invoice list, a non-empty contact list and mType
                        // "2" give types 0, 1, 3 and 4.
                        list.add(MultipleUploadInvoiceDetail(2, detail))
                    if (detail.contact?.size != 0 || mType == "1" || mType == "4")
                        list.add(MultipleUploadInvoiceDetail(3, detail))
                    list.add(MultipleUploadInvoiceDetail(4, detail))
                    mRootView.showUploadCommissionDetail(detail, list)
                }
            }

        }, mRootView)
    }

    fun submitInvoice(order_no: String, invoice: String, contact: String) {
        val submitInvoice = mModel.submitCommissionInvoice(order_no, invoice, contact)
        submitInvoice.executeWithLoading(object : ErrorHandleSubscriber<BaseNewJson<Any?>>(mErrorHandler) {
            override fun onNext(t: BaseNewJson<Any?>) {
                handleSubmit(t)
            }

            private fun handleSubmit(t: BaseNewJson<Any?>) {
                if (t.isSuccess()) {
                    // On success, showSubmitError gets the fixed success text; onError below
                    // passes the failure text, so this one view method reports both outcomes.
                    mRootView.showSubmitError("提交成功")
                }
            }

            override fun onError(t: Throwable) {
                super.onError(t)
                mRootView.showSubmitError("提交失败")
            }
        }, mRootView)
    }

    fun revokeInvoice(order_no: String) {
        val revokeInvoice = mModel.revokeCommissionInvoice(order_no)
        revokeInvoice.executeWithLoading(object : ErrorHandleSubscriber<BaseNewJson<Any?>>(mErrorHandler) {
            override fun onNext(t: BaseNewJson<Any?>) {
                handleRevoke(t)
            }

            private fun handleRevoke(t: BaseNewJson<Any?>) {
                if (t.isSuccess()) {
                    // Revoke reports through showRevokeError, using the same success and failure
                    // texts as submit.
                    mRootView.showRevokeError("提交成功")
                }
            }

            override fun onError(t: Throwable) {
                super.onError(t)
                mRootView.showRevokeError("提交失败")
            }
        }, mRootView)
    }
}
