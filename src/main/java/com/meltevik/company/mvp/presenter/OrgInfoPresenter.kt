package com.meltevik.company.mvp.presenter

import android.app.Application
import com.meltevik.company.mvp.contract.OrgInfoContract
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

/**
 * The injected fields are lateinit and filled after construction, so they cannot be used in the
 * constructor.
 */
@ActivityScope
class OrgInfoPresenter(model: OrgInfoContract.OrgInfoModel,
                           rootView: OrgInfoContract.OrgInfoView)
    : BasePresenter<OrgInfoContract.OrgInfoModel, OrgInfoContract.OrgInfoView>(model, rootView) {

    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mAppManager: AppManager
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader





    /**
     * This only delegates to the base presenter. Keep the super call if cleanup is added.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

    fun refreshOrgInfo() {

    }
}
