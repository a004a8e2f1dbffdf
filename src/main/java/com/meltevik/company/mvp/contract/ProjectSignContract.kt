/*
 * Pairs a project sign view with a model that pages sign projects, taking the page as a string but
 * the page size as an Int.
 */
package com.meltevik.company.mvp.contract

import com.meltevik.company.mvp.model.entity.BaseJson
import com.meltevik.company.mvp.model.entity.ProjectSignInfo
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

import io.reactivex.Observable

interface ProjectSignContract {
    interface ProjectSignView : IView {
        fun showProjectSignInfo(info: ProjectSignInfo)
    }

    interface ProjectSignModel2 : IModel {
        fun getSignProject(currentPage: String, pageSize: Int): Observable<BaseJson<ProjectSignInfo>>
    }
}
