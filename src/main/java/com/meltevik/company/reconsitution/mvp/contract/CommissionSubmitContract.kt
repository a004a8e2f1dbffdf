/*
 * Declares the commission submit flow: the model offers a pre-submit lookup by role, a lookup by
 * order and role, and the submit call itself, each as an Observable of BaseNewJson, while the view
 * shows either lookup result or a submit error message.
 */
package com.meltevik.company.reconsitution.mvp.contract

import com.meltevik.company.mvp.model.entity.BaseNewJson
import com.meltevik.company.reconsitution.mvp.model.entity.CommissionPreSubmit
import com.meltevik.company.reconsitution.mvp.model.entity.CommissionTypeList
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

interface CommissionSubmitContract {

    interface CommissionSubmitView: IView{
        fun showCommissionPreSubmit(list: CommissionPreSubmit)
        fun showCommissionTypeList(list: CommissionTypeList)
        fun showSubmitError(message: String)
    }

    interface CommissionSubmitModel: IModel{
        /**
         * All seven fields are strings, and the response body is untyped, so callers can only
         * check success, not read returned data.
         */
        fun submitCommission(contact_name: String,
                             contact_mobile: String,
                             append_url: String,
                             order_id: String,
                             invoice_id: String,
                             commission_type: String,
                             client_code: String): Observable<BaseNewJson<Any?>>
        fun getCommissionPreSubmit(role: String): Observable<BaseNewJson<CommissionPreSubmit>>
        /**
         * Its result type matches showCommissionTypeList, not showCommissionPreSubmit.
         */
        fun getCommissionPreSubmitBudget(order_id: String, role: String): Observable<BaseNewJson<CommissionTypeList>>
    }

}
