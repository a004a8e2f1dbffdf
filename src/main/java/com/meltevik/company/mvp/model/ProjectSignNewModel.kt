/*
 * Serves the newer project-sign screen through OrgAdminService: one call fetches a page of the
 * project list for a sign status, and the other fetches the H5 PDF URL for a project id. Arguments
 * go straight to the service methods, with no token, timestamp or signature map built here. Each
 * service Observable is wrapped by Observable.just and then flattened.
 */
package com.meltevik.company.mvp.model

import android.app.Application
import com.meltevik.company.mvp.contract.ProjectSignNewContract
import com.meltevik.company.mvp.model.api.service.OrgAdminService
import com.meltevik.company.mvp.model.entity.BaseNewJson
import com.meltevik.company.mvp.model.entity.H5PdfUrlInfo
import com.meltevik.company.mvp.model.entity.ProjectSignNewInfo
import com.google.gson.Gson
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable

class ProjectSignNewModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), ProjectSignNewContract.ProjectSignNewModel2 {
    /**
     * Both fields are lateinit and are not assigned in this class, so reading either before other
     * code assigns it throws.
     */
    lateinit var mGson: Gson
    lateinit var mApplication: Application

    override fun getH5PdfUrl(project_id: String): Observable<BaseNewJson<H5PdfUrlInfo>> {
        return Observable.just(mRepositoryManager.obtainRetrofitService(OrgAdminService::class.java)
                .getH5PdfUrl(project_id)).flatMap { t -> t }
    }


    override fun getList(signStatus: String, pageIndex: Int): Observable<BaseNewJson<ProjectSignNewInfo>> {
        return Observable.just(mRepositoryManager.obtainRetrofitService(OrgAdminService::class.java)
                .getList(signStatus, pageIndex)).flatMap { t -> t }
    }


    override fun onDestroy() {
        super.onDestroy()
    }


}
