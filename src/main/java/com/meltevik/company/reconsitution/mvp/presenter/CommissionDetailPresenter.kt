/*
 * Loads one commission order's detail for the detail screen. The model builds the request from
 * order_id and status, executeWithLoading runs it with the view, and on success the response data
 * is passed to showCommissionDetail. Errors go to the injected RxErrorHandler.
 */
package com.meltevik.company.reconsitution.mvp.presenter

import android.app.Application
import com.meltevik.company.app.executeWithLoading
import com.meltevik.company.mvp.model.entity.BaseNewJson
import com.meltevik.company.reconsitution.mvp.contract.CommissionDetailContract
import com.meltevik.company.reconsitution.mvp.model.entity.CommissionOrderDetail
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class CommissionDetailPresenter @Inject constructor(model: CommissionDetailContract.CommissionDetailModel2,
                                                    rootView: CommissionDetailContract.CommissionDetailView)
    : BasePresenter<CommissionDetailContract.CommissionDetailModel2, CommissionDetailContract.CommissionDetailView>(model, rootView) {

    /**
     * Injected after construction, and every subscriber in this class needs it, so no request may
     * start before injection.
     */
    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var mAppManager: AppManager

    fun requestCommissionDetail(order_id: String, status: String) {
        val commissionDetail = mModel.getCommissionDetail(order_id, status)
        commissionDetail.executeWithLoading(object : ErrorHandleSubscriber<BaseNewJson<CommissionOrderDetail>>(mErrorHandler) {
            override fun onNext(t: BaseNewJson<CommissionOrderDetail>) {
                if (t.isSuccess()) {
                    // A successful response with null data is ignored and nothing is shown.
                    t.data?.let { mRootView.showCommissionDetail(it) }
                }
            }
        }, mRootView)
    }
}
