/*
 * Pairs a view shown a non-null result string with a model whose readAllSign takes one integer
 * status and emits an untyped BaseNewJson reply.
 */
package com.meltevik.company.mvp.contract

import com.meltevik.company.mvp.model.entity.BaseNewJson
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

import io.reactivex.Observable

interface SignReadContract {
    interface SignReadView : IView {
        fun showReadSignResult(result: String)
    }

    interface SignReadModel : IModel {
        fun readAllSign(status: Int): Observable<BaseNewJson<Any>>
    }

}
