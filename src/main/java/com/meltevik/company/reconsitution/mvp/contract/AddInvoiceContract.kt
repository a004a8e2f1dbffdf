/*
 * Declares both sides of the add-or-edit invoice information flow: the model turns each request
 * into an RxJava Observable of a BaseNewJson response, and the view receives either the prefill
 * data or a message for one of three error kinds.
 */
package com.meltevik.company.reconsitution.mvp.contract

import com.meltevik.company.mvp.model.entity.BaseNewJson
import com.meltevik.company.reconsitution.mvp.model.entity.CompanyInvoiceInformationPre
import com.meltevik.company.reconsitution.mvp.model.entity.UrlBean
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

interface AddInvoiceContract {
    interface AddInvoiceView: IView{
        fun showInvoiceInformationPre(list: CompanyInvoiceInformationPre)
        fun showInvoiceError(message: String)
        fun showBankError(message: String)
        fun showNoticeError(message: String)
    }

    interface AddInvoiceModel: IModel{
        fun addInvoiceInformation(invoice_type: String,
                                  invoice_ratio: String,
                                  bank_name: String,
                                  bank_account: String,
                                  bank_no: String,
                                  notification_letter: String): Observable<BaseNewJson<Any?>>
        /**
         * Takes the same six fields as addInvoiceInformation plus bank_account_id, which is sent
         * with them in the same request.
         */
        fun updateInvoiceInformation( bank_account_id: String,
                                      invoice_type: String,
                                      invoice_ratio: String,
                                      bank_name: String,
                                      bank_account: String,
                                      bank_no: String,
                                      notification_letter: String): Observable<BaseNewJson<Any?>>
        /**
         * Fetches the CompanyInvoiceInformationPre for one bank_account_id, the same type the
         * view's showInvoiceInformationPre takes.
         */
        fun getInvoiceInformationPreSave(bank_account_id: String): Observable<BaseNewJson<CompanyInvoiceInformationPre>>
        /**
         * Takes no arguments and yields a UrlBean inside the usual BaseNewJson wrapper.
         */
        fun getAccountChange(): Observable<BaseNewJson<UrlBean>>
    }
}
