/*
 * Drives commission settlement through three model calls. The first is a pre-submit lookup for the
 * chosen orders, the second a budget lookup for a distributor ratio, and the third the final
 * submission. Each method passes its string arguments unchanged to the model and subscribes
 * through an ErrorHandleSubscriber built on mErrorHandler. Each reacts only when the response's
 * isSuccess is true, and failures go to the error handler. The three calls share no state in this
 * presenter, so any order between them is set by the caller.
 */
package com.meltevik.company.reconsitution.mvp.presenter

import android.app.Application
import com.meltevik.company.app.executeWithLoading
import com.meltevik.company.mvp.model.entity.BaseNewJson
import com.meltevik.company.reconsitution.mvp.contract.CommissionSubmitContract
import com.meltevik.company.reconsitution.mvp.model.entity.CommissionPreSubmit
import com.meltevik.company.reconsitution.mvp.model.entity.CommissionTypeList
import com.jess.arms.integration.AppManager
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import javax.inject.Inject

class SubmitSettleCommissionPresenter @Inject constructor(model: CommissionSubmitContract.CommissionSubmitModel, rootView: CommissionSubmitContract.CommissionSubmitView) :
        BasePresenter<CommissionSubmitContract.CommissionSubmitModel, CommissionSubmitContract.CommissionSubmitView>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var mAppManager: AppManager

    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var mImageLoader: ImageLoader

    /**
     * order_id_list is one string carrying every chosen order. On success the payload goes to
     * showCommissionPreSubmit, and otherwise nothing reaches the view.
     */
    fun getCommissionPreSubmit(order_id_list: String) {
        mModel.getCommissionPreSubmit(order_id_list)
                .executeWithLoading(object : ErrorHandleSubscriber<BaseNewJson<CommissionPreSubmit>>(mErrorHandler) {
                    override fun onNext(t: BaseNewJson<CommissionPreSubmit>) {
                        handleResponse(t)
                    }

                    private fun handleResponse(t: BaseNewJson<CommissionPreSubmit>) {
                        if (t.isSuccess) {
                            mRootView.showCommissionPreSubmit(t.data!!)

                        }
                    }
                }, this@SubmitSettleCommissionPresenter.mRootView)
    }

    /**
     * Sends order_id_list and distributor_ratio to the model's getCommissionPreSubmitBudget. A
     * successful result goes to showCommissionTypeList.
     */
    fun getCommissionTypeList(order_id_list: String, distributor_ratio: String) {
        mModel.getCommissionPreSubmitBudget(order_id_list, distributor_ratio)
                .executeWithLoading(object : ErrorHandleSubscriber<BaseNewJson<CommissionTypeList>>(mErrorHandler) {
                    override fun onNext(t: BaseNewJson<CommissionTypeList>) {
                        handleResponse(t)
                    }

                    private fun handleResponse(t: BaseNewJson<CommissionTypeList>) {
                        if (t.isSuccess) {
                            mRootView.showCommissionTypeList(t.data!!)

                        }
                    }
                }, this@SubmitSettleCommissionPresenter.mRootView)
    }

    /**
     * All seven values are forwarded in the same order that the model's submitCommission takes
     * them. Because they are passed by position, swapping two arguments would send each value
     * under the other's name.
     */
    fun submitSettle(order_id_list: String, refund_id_list: String, bank_account_id: String, invoice_type: String, invoice_ratio: String, distributor_ratio: String, commission_type: String) {
        mModel.submitCommission(order_id_list, refund_id_list, bank_account_id, invoice_type, invoice_ratio, distributor_ratio, commission_type)
                .executeWithLoading(object : ErrorHandleSubscriber<BaseNewJson<Any?>>(mErrorHandler) {
                    override fun onNext(t: BaseNewJson<Any?>) {
                        handleResponse(t)
                    }

                    private fun handleResponse(t: BaseNewJson<Any?>) {
                        if (t.isSuccess) {
                            // Only a successful response with a non-null message reaches the view,
                            // through showSubmitError. An unsuccessful response triggers no view
                            // call here.
                            t.message?.let {
                                mRootView.showSubmitError(it)
                            }
                        }
                    }
                }, this@SubmitSettleCommissionPresenter.mRootView)
    }
}
