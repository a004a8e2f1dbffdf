package com.meltevik.company.mvp.contract

import com.meltevik.company.mvp.model.entity.BaseNewJson
import com.jess.arms.mvp.a_2
import com.jess.arms.mvp.c_2

import io.reactivex.Observable

/**
 * Contract for marking all signs as read.
 */
interface SignReadContract {
    interface SignReadView : c_2 {
        fun showReadSignResult(result: String)
    }

    interface SignReadModel : a_2 {
        /**
         * status picks which group is marked; its values are not defined here.
         */
        fun readAllSign(status: Int): Observable<BaseNewJson<Any>>
    }

}
