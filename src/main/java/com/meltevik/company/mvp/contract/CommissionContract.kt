/*
 * Pairs a commission list view and model: applyCommission emits the commissions as a List inside
 * BaseJson, while showCommissions takes an ArrayList, so the list has to be turned into one first.
 */
package com.meltevik.company.mvp.contract

import com.meltevik.company.mvp.model.entity.BaseJson
import com.meltevik.company.mvp.model.entity.CommissionModel
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

import io.reactivex.Observable

import java.util.ArrayList

interface CommissionContract {
    interface CommissionView : IView {
        fun showCommissions(commissions: ArrayList<CommissionModel>)
    }

    interface CommissionApi : IModel {
        fun applyCommission(type: String, mode: Int): Observable<BaseJson<List<CommissionModel>>>
    }

}
