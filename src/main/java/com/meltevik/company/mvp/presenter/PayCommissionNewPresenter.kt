/*
 * Connects a model and a view of the PayCommissionNew contract and holds injected helpers, but
 * issues no requests of its own; teardown is left entirely to the base class.
 */
package com.meltevik.company.mvp.presenter

import android.app.Application
import com.meltevik.company.mvp.contract.PayCommissionNewContract
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

@ActivityScope
class PayCommissionNewPresenter(model: PayCommissionNewContract.PayCommissionNewModel,
                           rootView: PayCommissionNewContract.PayCommissionNewView)
    : BasePresenter<PayCommissionNewContract.PayCommissionNewModel, PayCommissionNewContract.PayCommissionNewView>(model, rootView) {

    /**
     * Like the fields below, this is set by injection after construction, so reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mAppManager: AppManager
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader





    override fun onDestroy() {
        super.onDestroy()
    }


}
