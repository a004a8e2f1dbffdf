/*
 * Pairs an agreement view and model: saveAgreement sends an AgreeRequest and emits an untyped
 * BaseNewJson reply, and the view is given a nullable string result.
 */
package com.meltevik.company.mvp.contract

import com.meltevik.company.mvp.model.entity.AgreeRequest
import com.meltevik.company.mvp.model.entity.BaseNewJson
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

import io.reactivex.Observable

interface AgreementContract {
    interface AgreementView : IView {
        fun showAgreementResult(result: String?)
    }

    interface AgreementModel : IModel {
        fun saveAgreement(agree: AgreeRequest): Observable<BaseNewJson<Any>>
    }
}
