package com.meltevik.company.mvp.contract

import com.meltevik.company.mvp.model.entity.BaseJson
import com.jess.arms.mvp.a_2
import com.jess.arms.mvp.c_2

import io.reactivex.Observable

/**
 * The view adds nothing to c_2.
 */
interface InvoiceContract {
    interface InvoiceView : c_2

    interface InvoiceModel : a_2 {
        /**
         * All seven fields, including both URLs, are plain strings; empty values are not rejected
         * here.
         */
        fun saveInvoice(id: String, invoiceNumber: String, royaltyNumber: String, ensureUrl: String
                        , invoiceUrl: String, result: String, rightsHolder: String): Observable<BaseJson<Any>>
    }
}
