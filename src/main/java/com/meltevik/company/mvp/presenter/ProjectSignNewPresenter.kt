/*
 * Loads a paged sign list filtered by status, and a project's H5 PDF URL, passing each successful
 * payload to the view. Both responses are BaseNewJson, where success is a property and the failure
 * text is message. Both requests run through executeWithLoading with the root view. The injected
 * fields are lateinit, so injection must happen before either load method runs, because reading
 * one earlier throws UninitializedPropertyAccessException.
 */
package com.meltevik.company.mvp.presenter

import android.app.Application
import com.meltevik.company.app.executeWithLoading
import com.meltevik.company.mvp.contract.ProjectSignNewContract.ProjectSignNewModel2
import com.meltevik.company.mvp.contract.ProjectSignNewContract.ProjectSignNewView
import com.meltevik.company.mvp.model.entity.BaseNewJson
import com.meltevik.company.mvp.model.entity.H5PdfUrlInfo
import com.meltevik.company.mvp.model.entity.ProjectSignNewInfo
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import javax.inject.Inject

class ProjectSignNewPresenter(model: ProjectSignNewModel2, rootView: ProjectSignNewView) : BasePresenter<ProjectSignNewModel2, ProjectSignNewView>(model, rootView) {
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

    /**
     * signStatus and page go to the model unchanged, and each call fetches a single page.
     */
    fun loadSignList(signStatus: String, page: Int) {
        val list = mModel.getList(signStatus, page)
        val subscribe = object : ErrorHandleSubscriber<BaseNewJson<ProjectSignNewInfo>>(mErrorHandler) {
            override fun onNext(t: BaseNewJson<ProjectSignNewInfo>) {
                // A success with null data shows nothing, and a failure whose message is null
                // throws NullPointerException.
                if (t.isSuccess) {
                    t.data?.let { mRootView.showProjectSignNewInfo(it) }
                } else mRootView.showMessage(t.message!!)
            }
        }
        list.executeWithLoading(subscribe, mRootView)
    }

    /**
     * Follows the same success, null-data and message rules as loadSignList, but for one project's
     * PDF link.
     */
    fun loadH5PdfUrl(project_id: String) {
        val h5PdfUrl = mModel.getH5PdfUrl(project_id)
        val subscribe = object : ErrorHandleSubscriber<BaseNewJson<H5PdfUrlInfo>>(mErrorHandler) {
            override fun onNext(t: BaseNewJson<H5PdfUrlInfo>) {
                if (t.isSuccess) {
                    t.data?.let { mRootView.showH5PdfUrl(it) }
                } else mRootView.showMessage(t.message!!)
            }
        }
        h5PdfUrl.executeWithLoading(subscribe, mRootView)
    }
}
