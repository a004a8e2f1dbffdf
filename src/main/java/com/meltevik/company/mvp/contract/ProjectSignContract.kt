package com.meltevik.company.mvp.contract

import com.meltevik.company.mvp.model.entity.BaseJson
import com.meltevik.company.mvp.model.entity.ProjectSignInfo
import com.jess.arms.mvp.a_2
import com.jess.arms.mvp.c_2

import io.reactivex.Observable

/**
 * Contract for the signed project list, old style.
 */
interface ProjectSignContract {
    interface ProjectSignView : c_2 {
        fun showProjectSignInfo(info: ProjectSignInfo)
    }

    interface ProjectSignModel2 : a_2 {
        /**
         * currentPage is a string while pageSize is an Int; both go to the request.
         */
        fun getSignProject(currentPage: String, pageSize: Int): Observable<BaseJson<ProjectSignInfo>>
    }
}
