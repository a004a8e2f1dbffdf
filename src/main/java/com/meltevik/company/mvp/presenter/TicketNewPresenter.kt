/*
 * Presenter for the new-ticket screen that only holds the injected model, view, error handler,
 * application, image loader and app manager. It makes no requests of its own, and onDestroy just
 * hands off to the base presenter's cleanup.
 */
package com.meltevik.company.mvp.presenter

import android.app.Application
import com.meltevik.company.mvp.contract.TicketNewContract
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

class TicketNewPresenter @Inject
constructor(model: TicketNewContract.Model, rootView: TicketNewContract.View) :
        BasePresenter<TicketNewContract.Model, TicketNewContract.View>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader
    @Inject
    lateinit var mAppManager: AppManager

    override fun onDestroy() {
        super.onDestroy()
    }


}
