/*
 * The model's preSubmit fetches a PreSubmitBean for an id and mode, and submit sends an id, mode
 * and authorization string; the view shows each reply together with a message string.
 */
package com.meltevik.company.mvp.contract

import com.meltevik.company.mvp.model.entity.BaseJson
import com.meltevik.company.mvp.model.entity.PreSubmitBean
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

import io.reactivex.Observable

interface PreSubmitContract {
    interface PreSubmitView : IView {
        fun showPreSubmit(data: PreSubmitBean, msg: String)
        fun showSubmitResult(result: String, msg: String)
        override fun hideLoading()
    }

    interface PreSubmitModel : IModel {
        fun preSubmit(id: String, mode: String): Observable<BaseJson<PreSubmitBean>>
        fun submit(id: String, mode: String, authorization: String): Observable<BaseJson<Any>>
    }
}
