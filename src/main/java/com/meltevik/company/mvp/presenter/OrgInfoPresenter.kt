/*
 * Refreshes the signed-in user from the model, stores the result on the application instance, and
 * then closes the screen. Only org2Pay issues a request; the injected fields and onDestroy add no
 * behaviour of their own.
 */
package com.meltevik.company.mvp.presenter

import android.app.Application
import com.meltevik.company.CompanyApplication
import com.meltevik.company.app.executeWithLoading
import com.meltevik.company.mvp.contract.OrgInfoContract
import com.meltevik.company.mvp.model.entity.BaseNewJson
import com.meltevik.company.mvp.model.entity.UserModelEntity
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import javax.inject.Inject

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





    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Reloads the user, whose old part holds the settlement details and their review state, then
     * has the view show what is stored.
     */
    fun org2Pay() {
        mModel.getUserInfo().executeWithLoading(object : ErrorHandleSubscriber<BaseNewJson<UserModelEntity>>(mErrorHandler) {
            override fun onNext(t: BaseNewJson<UserModelEntity>) {
                if (t.isSuccess()) {
                    // A failed or empty response keeps the previously stored user unchanged.
                    t.data?.let { CompanyApplication.instance.userModel = it }
                }
                // The screen closes whenever a response arrives, whether it succeeded or not. A
                // network or parsing error goes to the error handler instead, and this line is not
                // reached.
                mRootView.finishActivity()
            }
        }, mRootView)
    }
}
