/*
 * Declares a paged list request, with page and number passed as strings, whose UploadInvoicesList
 * result the view renders through showCompleteCommissionList.
 */
package com.meltevik.company.reconsitution.mvp.contract

import com.meltevik.company.mvp.model.entity.BaseNewJson
import com.meltevik.company.reconsitution.mvp.model.entity.UploadInvoicesList
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

interface CompleteCommissionContract {

    interface CompleteCommissionView: IView{
        fun showCompleteCommissionList(list: UploadInvoicesList)
    }

    interface CompleteCommissionModel2: IModel{
        /**
         * Returns the same UploadInvoicesList type as InvoicesListContract's request.
         */
        fun getCompleteCommissionList(page: String, number: String): Observable<BaseNewJson<UploadInvoicesList>>
    }

}
