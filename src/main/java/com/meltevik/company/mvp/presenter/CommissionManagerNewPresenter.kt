/*
 * Requests the commission index and passes the payload to the view only when the response succeeds
 * and carries data. A failed or empty response leaves the screen as it was, and stream errors go
 * to the injected RxErrorHandler through ErrorHandleSubscriber rather than to onNext.
 */
package com.meltevik.company.mvp.presenter

import android.app.Application
import com.meltevik.company.app.executeWithLoading
import com.meltevik.company.mvp.contract.CommissionIndexContract
import com.meltevik.company.mvp.model.entity.BaseJson
import com.meltevik.company.mvp.model.entity.OrgCommissionIndexEntity
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import javax.inject.Inject

/**
 * Loads the commission management figures; the loading helper hides the spinner on success and
 * on error alike.
 */
@ActivityScope
class CommissionManagerNewPresenter @Inject constructor(model: CommissionIndexContract.CommissionIndexModel, rootView: CommissionIndexContract.CommissionIndexView) :
        BasePresenter<CommissionIndexContract.CommissionIndexModel, CommissionIndexContract.CommissionIndexView>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var mAppManager: AppManager

    fun loadCommissionIndex() {
        mModel.getCommissionIndex().executeWithLoading(object : ErrorHandleSubscriber<BaseJson<OrgCommissionIndexEntity>>(mErrorHandler) {
            override fun onNext(t: BaseJson<OrgCommissionIndexEntity>) {
                val data = t.data
                // Reading t.data once into a local keeps the checked value and the value passed to
                // the view the same.
                if (t.isSuccess() && data != null) {
                    mRootView.showCommissionIndex(data)
                }
            }
        }, mRootView)
    }

    /**
     * Adds no work of its own; teardown stays in BasePresenter.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
