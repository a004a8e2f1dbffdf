/*
 * Declares a paged settlement list request filtered by order_status, with all three arguments as
 * strings; the view shows the SettleCommission result and gets finishLoading to end its loading
 * state.
 */
package com.meltevik.company.reconsitution.mvp.contract

import com.meltevik.company.mvp.model.entity.BaseNewJson
import com.meltevik.company.reconsitution.mvp.model.entity.SettleCommission
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

interface SettleCommissionContract {

    interface SettleCommissionView: IView{
        fun showSettleCommissionList(list: SettleCommission)
        fun finishLoading()
    }

    interface SettleCommissionModel2: IModel{
        fun getSettleCommissionList(order_status: String, page: String, number: String): Observable<BaseNewJson<SettleCommission>>
    }

}
