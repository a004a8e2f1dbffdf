package com.meltevik.company.presenter

import android.app.Application
import com.meltevik.company.mvp.contract.ReservedContractD
import com.jess.arms.b.d_2
import com.jess.arms.http.imageloader.b_2
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler

/**
 * Presenter for this screen, holding the reserved contract's model and view; the fields below are
 * lateinit and throw if read before they are set.
 */
class SignProjectNewActivityPresenter(model: ReservedContractD.ReservedDModel, rootView: ReservedContractD.ReservedDView)
    : BasePresenter<ReservedContractD.ReservedDModel, ReservedContractD.ReservedDView>(model, rootView) {
    internal lateinit var mErrorHandler: RxErrorHandler
    internal lateinit var mApplication: Application
    internal lateinit var mImageLoader: b_2
    internal lateinit var mAppManager: d_2

    /**
     * Only delegates to BasePresenter, so teardown behaviour is wholly the base class's.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
