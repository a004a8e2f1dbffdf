/*
 * Pairs a view that renders one CommissionOrderDetail with a model that fetches it by order_id and
 * status as an Observable of BaseNewJson.
 */
package com.meltevik.company.reconsitution.mvp.contract

import com.meltevik.company.mvp.model.entity.BaseNewJson
import com.meltevik.company.reconsitution.mvp.model.entity.CommissionOrderDetail
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

interface CommissionDetailContract {

    interface CommissionDetailView: IView{
        fun showCommissionDetail(list: CommissionOrderDetail)
    }

    interface CommissionDetailModel2: IModel{
        /**
         * Both arguments reach the service unchanged, as CommissionDetailModel shows.
         */
        fun getCommissionDetail(order_id: String, status: String): Observable<BaseNewJson<CommissionOrderDetail>>
    }

}
