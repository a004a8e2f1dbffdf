package com.meltevik.company.mvp.contract

import com.meltevik.company.mvp.model.entity.AgreeRequest
import com.meltevik.company.mvp.model.entity.BaseNewJson
import com.jess.arms.mvp.a_2
import com.jess.arms.mvp.c_2

import io.reactivex.Observable

/**
 * Contract for saving an agreement.
 */
interface AgreementContract {
    interface AgreementView : c_2 {
        fun showAgreementResult(result: String)
    }

    interface AgreementModel : a_2 {
        /**
         * Sends the whole request object rather than separate fields; the body is typed Any.
         */
        fun saveAgreement(agree: AgreeRequest): Observable<BaseNewJson<Any>>
    }
}
