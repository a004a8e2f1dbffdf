package com.meltevik.company.mvp.contract

import com.meltevik.company.mvp.model.entity.BaseJson
import com.jess.arms.mvp.a_2
import com.jess.arms.mvp.c_2

import io.reactivex.Observable

/**
 * Contract for signing one item by its id.
 */
interface SignContract {
    interface SignView : c_2 {
        fun showSignResult(result: String)
    }

    interface SignModel : a_2 {
        /**
         * The response body is typed Any, so only success or failure matters to callers.
         */
        fun signContract(id: String): Observable<BaseJson<Any>>
    }

}
