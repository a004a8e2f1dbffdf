/*
 * Declares the flow for one commission invoice: the model loads its detail, revokes it, or submits
 * it with an appended URL string and a status, all keyed by invoiceId, and the view shows the
 * detail with a list of MultipleUploadInvoiceDetail and has separate error callbacks for submit
 * and revoke.
 */
package com.meltevik.company.reconsitution.mvp.contract

import com.meltevik.company.mvp.model.entity.BaseNewJson
import com.meltevik.company.reconsitution.mvp.model.entity.MultipleUploadInvoiceDetail
import com.meltevik.company.reconsitution.mvp.model.entity.UploadInvoicesCommissionDetail
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

interface UploadCommissionContract {

    interface UploadCommissionView: IView{
        fun showUploadCommissionDetail(detail: UploadInvoicesCommissionDetail, urlList: ArrayList<MultipleUploadInvoiceDetail>)
        fun showSubmitError(message: String)
        fun showRevokeError(message: String)
    }

    interface UploadCommissionModel: IModel{
        fun getUploadCommissionDetail(invoiceId: String): Observable<BaseNewJson<UploadInvoicesCommissionDetail>>
        fun revokeCommissionInvoice(invoiceId: String): Observable<BaseNewJson<Any?>>
        fun submitCommissionInvoice(appendUrl: String, invoiceId: String, invoiceStatus: String): Observable<BaseNewJson<Any?>>
    }

}
