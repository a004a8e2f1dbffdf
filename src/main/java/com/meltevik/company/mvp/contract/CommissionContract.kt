package com.meltevik.company.mvp.contract

import com.meltevik.company.mvp.model.entity.BaseJson
import com.meltevik.company.mvp.model.entity.CommissionModel
import com.jess.arms.mvp.a_2
import com.jess.arms.mvp.c_2

import io.reactivex.Observable

import java.util.ArrayList

/**
 * Contract for loading the commission list.
 */
interface CommissionContract {
    interface CommissionView : c_2 {
        /**
         * Takes an ArrayList, while applyCommission emits a List, so the caller must convert.
         */
        fun showCommissions(commissions: ArrayList<CommissionModel>)
    }

    interface CommissionApi : a_2 {
        /**
         * mode is an Int here, while PreSubmitModel takes its mode as a String.
         */
        fun applyCommission(type: String, mode: Int): Observable<BaseJson<List<CommissionModel>>>
    }

}
