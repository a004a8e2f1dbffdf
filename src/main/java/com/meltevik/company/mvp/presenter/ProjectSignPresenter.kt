/*
 * Loads one page of signed projects for a given status and hands the result to the view. The
 * response is BaseJson, where success is a function call and the failure text is info, unlike the
 * BaseNewJson used by ProjectSignNewPresenter. The request runs through executeWithLoading with
 * the root view.
 */
package com.meltevik.company.mvp.presenter

import android.app.Application
import com.meltevik.company.app.executeWithLoading
import com.meltevik.company.mvp.contract.ProjectSignContract.ProjectSignModel2
import com.meltevik.company.mvp.contract.ProjectSignContract.ProjectSignView
import com.meltevik.company.mvp.model.entity.BaseJson
import com.meltevik.company.mvp.model.entity.ProjectSignInfo
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import javax.inject.Inject

class ProjectSignPresenter(model: ProjectSignModel2, rootView: ProjectSignView) : BasePresenter<ProjectSignModel2, ProjectSignView>(model, rootView) {
    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var mImageLoader: ImageLoader

    @Inject
    lateinit var mAppManager: AppManager

    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    override fun onDestroy() {
        super.onDestroy()
    }

    fun loadSignProjects(signStatus: String, page: Int) {
        val signProject = mModel.getSignProject(signStatus, page)
        val subscribe = object : ErrorHandleSubscriber<BaseJson<ProjectSignInfo>>(mErrorHandler) {
            override fun onNext(t: BaseJson<ProjectSignInfo>) {
                // A success with null data is ignored, and a failure whose info is null throws
                // NullPointerException.
                if (t.isSuccess()) {
                    t.data?.let { mRootView.showProjectSignInfo(it) }
                } else mRootView.showMessage(t.info!!)
            }
        }
        signProject.executeWithLoading(subscribe, mRootView)
    }
}
