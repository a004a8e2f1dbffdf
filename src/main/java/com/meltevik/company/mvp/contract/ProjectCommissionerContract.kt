/*
 * Pairs a project commissioner view and model: getTelephones emits commissioners for a project id
 * as the ArrayList that showCommissionerList takes, and projectDetail fetches one ProjectDetail
 * for a report string.
 */
package com.meltevik.company.mvp.contract

import com.meltevik.company.mvp.model.entity.BaseJson
import com.meltevik.company.mvp.model.entity.MultipleProjectDetail
import com.meltevik.company.mvp.model.entity.ProjectCommissionerBean
import com.meltevik.company.mvp.model.entity.ProjectDetail
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

import io.reactivex.Observable

import java.util.ArrayList

interface ProjectCommissionerContract {
    interface ProjectCommissionerView : IView {
        fun showCommissionerList(commissioners: ArrayList<ProjectCommissionerBean>)
        /**
         * projectDetail emits only a ProjectDetail; the MultipleProjectDetail list is not part of
         * any model reply.
         */
        fun showMultipleProjectDetail(list: ArrayList<MultipleProjectDetail>, result: ProjectDetail)
    }

    interface ProjectCommissionerModel : IModel {
        fun getTelephones(id: String): Observable<BaseJson<ArrayList<ProjectCommissionerBean>>>
        fun projectDetail(report: String): Observable<BaseJson<ProjectDetail>>
    }

}
