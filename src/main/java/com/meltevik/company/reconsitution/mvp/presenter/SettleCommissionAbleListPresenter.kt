/*
 * Loads a filtered page of settleable commission records and shows it in the view with every
 * record unchecked. loadList passes status, filter and page to the model and subscribes through an
 * ErrorHandleSubscriber backed by mErrorHandler. On success it clears each record's isChecked
 * flag, then hands the whole SettleCommission object to showSettleCommissionList. On failure the
 * error handler reports first, and finishLoading then ends the view's loading state.
 */
package com.meltevik.company.reconsitution.mvp.presenter

import android.app.Application
import com.meltevik.company.app.executeWithLoading
import com.meltevik.company.mvp.model.entity.BaseNewJson
import com.meltevik.company.reconsitution.mvp.contract.SettleCommissionContract
import com.meltevik.company.reconsitution.mvp.model.entity.SettleCommission
import com.jess.arms.integration.AppManager
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import javax.inject.Inject

class SettleCommissionAbleListPresenter @Inject constructor(model: SettleCommissionContract.SettleCommissionModel2, rootView: SettleCommissionContract.SettleCommissionView) :
        BasePresenter<SettleCommissionContract.SettleCommissionModel2, SettleCommissionContract.SettleCommissionView>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var mAppManager: AppManager

    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var mImageLoader: ImageLoader

    fun loadList(status: String, filter: String, page: String) {
        mModel.getSettleCommissionList(status, filter, page)
                .executeWithLoading(object : ErrorHandleSubscriber<BaseNewJson<SettleCommission>>(mErrorHandler) {
                    override fun onError(t: Throwable) {
                        super.onError(t)
                        mRootView.finishLoading()
                    }

                    override fun onNext(t: BaseNewJson<SettleCommission>) {
                        handleResponse(t)
                    }

                    private fun handleResponse(t: BaseNewJson<SettleCommission>) {
                        if (t.isSuccess) {
                            // Resets selection so a freshly loaded page starts with nothing
                            // checked. For example, a page of three records arrives with isChecked
                            // false on all three, whatever the server sent. A null inner list is
                            // skipped.
                            t.data?.data?.forEach { it.isChecked = false }
                            t.data?.let {
                                mRootView.showSettleCommissionList(it)
                            }
                        }
                    }
                }, this@SettleCommissionAbleListPresenter.mRootView)
    }
}
