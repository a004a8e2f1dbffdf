/*
 * Pairs a sign list view and model: getList pages by a string cursor and integer status,
 * getH5PdfUrl fetches an H5PdfUrlInfo for one sign id, and both reply in BaseNewJson.
 */
package com.meltevik.company.mvp.contract

import com.meltevik.company.mvp.model.entity.BaseNewJson
import com.meltevik.company.mvp.model.entity.H5PdfUrlInfo
import com.meltevik.company.mvp.model.entity.ProjectSignNewInfo
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

import io.reactivex.Observable

interface ProjectSignNewContract {
    interface ProjectSignNewView : IView {
        fun showProjectSignNewInfo(info: ProjectSignNewInfo)
        fun showH5PdfUrl(info: H5PdfUrlInfo)
    }

    interface ProjectSignNewModel2 : IModel {
        fun getList(cursor: String, status: Int): Observable<BaseNewJson<ProjectSignNewInfo>>
        fun getH5PdfUrl(signId: String): Observable<BaseNewJson<H5PdfUrlInfo>>

    }
}
