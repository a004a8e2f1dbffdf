/*
 * Pairs a view given a nullable result string with a model that signs by id and emits an untyped
 * BaseJson reply.
 */
package com.meltevik.company.mvp.contract

import com.meltevik.company.mvp.model.entity.BaseJson
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

import io.reactivex.Observable

interface SignContract {
    interface SignView : IView {
        fun showSignResult(result: String?)
    }

    interface SignModel : IModel {
        fun signContract(id: String): Observable<BaseJson<Any>>
    }

}
