/*
 * Fetches one page of settleable commission rows for a mode and hands the view a mutable list, and
 * filters a shown list down to the rows the user ticked.
 */
package com.meltevik.company.mvp.presenter

import android.app.Application
import com.meltevik.company.app.executeWithLoading
import com.meltevik.company.mvp.contract.CommissionContract
import com.meltevik.company.mvp.model.entity.BaseJson
import com.meltevik.company.mvp.model.entity.CommissionModel
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import javax.inject.Inject

/**
 * Loads one page of the rows that can be settled in a mode, and picks out the ticked ones.
 */
@FragmentScope
class CommissionListPresenter @Inject constructor(model: CommissionContract.CommissionApi, rootView: CommissionContract.CommissionView) :
        BasePresenter<CommissionContract.CommissionApi, CommissionContract.CommissionView>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var mAppManager: AppManager

    fun applyCommission(type: String, page: Int) {
        mModel.applyCommission(type, page).executeWithLoading(object : ErrorHandleSubscriber<BaseJson<List<CommissionModel>>>(mErrorHandler) {
            override fun onNext(t: BaseJson<List<CommissionModel>>) {
                if (t.isSuccess()) {
                    // A null payload becomes an empty list, so the view always gets a non-null
                    // ArrayList it may change; a failed response does not call the view at all.
                    mRootView.showCommissions(ArrayList(t.data ?: emptyList()))
                }
            }
        }, mRootView)
    }

    fun filterChecked(list: ArrayList<CommissionModel>): List<CommissionModel> {
        // Returns a new list in the original order; the input is not modified, and an empty or
        // all-unticked input yields an empty list.
        return list.filter { it.isCheck }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
