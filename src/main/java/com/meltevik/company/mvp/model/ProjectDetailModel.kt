/*
 * Requests a project's commissioner telephone list and its details from OrgAdminService, each
 * through a signed map keyed by project_id. Both methods build the same map, with type fixed to
 * company rather than read from the session, and flatten the service Observable for the caller.
 */
package com.meltevik.company.mvp.model

import com.meltevik.company.CompanyApplication
import com.meltevik.company.app.util.ApiSigner
import com.meltevik.company.mvp.contract.ProjectCommissionerContract
import com.meltevik.company.mvp.model.api.service.OrgAdminService
import com.meltevik.company.mvp.model.entity.BaseJson
import com.meltevik.company.mvp.model.entity.ProjectCommissionerBean
import com.meltevik.company.mvp.model.entity.ProjectDetail
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable

class ProjectDetailModel(repositoryManager: IRepositoryManager?) : BaseModel(repositoryManager), ProjectCommissionerContract.ProjectCommissionerModel {
    override fun getTelephones(projectId: String): Observable<BaseJson<ArrayList<ProjectCommissionerBean>>> {
        val map = HashMap<String, String>()
        map["token"] = CompanyApplication.instance.token
        map["project_id"] = projectId
        map["type"] = "company"
        // The timestamp is added before signing, so the signature covers token, project_id, type
        // and timestamp.
        map["timestamp"] = (ApiSigner.time)
        map["signature"] = (ApiSigner.sign(map))
        return Observable.just(mRepositoryManager
                .obtainRetrofitService(OrgAdminService::class.java)
                .getTelephones(map))
                .flatMap {
                    it
                }
    }

    /**
     * Builds the same signed map as getTelephones; only the service method and the response type
     * differ.
     */
    override fun projectDetail(projectId: String): Observable<BaseJson<ProjectDetail>> {
        val map = HashMap<String, String>()
        map["token"] = CompanyApplication.instance.token
        map["project_id"] = projectId
        map["type"] = "company"
        map["timestamp"] = (ApiSigner.time)
        map["signature"] = (ApiSigner.sign(map))
        return Observable.just(mRepositoryManager
                .obtainRetrofitService(OrgAdminService::class.java)
                .projectDetail(map))
                .flatMap {
                    it
                }
    }
}
