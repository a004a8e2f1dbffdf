/*
 * Pairs an invoice view with a model that submits invoice and settlement fields and emits an
 * untyped BaseJson reply.
 */
package com.meltevik.company.mvp.contract

import com.meltevik.company.mvp.model.entity.BaseJson
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

import io.reactivex.Observable

/**
 * The view is told when the settlement details are saved.
 */
interface InvoiceContract {
    interface InvoiceView : IView {
        fun onSubmitSuccess()
    }

    interface InvoiceModel : IModel {
        /**
         * Every field, the two URLs included, is a non-null String.
         */
        fun saveInvoice(id: String, invoiceNumber: String, royaltyNumber: String, ensureUrl: String
                        , invoiceUrl: String, result: String, rightsHolder: String): Observable<BaseJson<Any>>
    }
}
