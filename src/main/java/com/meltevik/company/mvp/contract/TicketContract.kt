/*
 * Pairs a ticket detail view and model: the model loads, cancels and uploads by ticket id, and the
 * view gets the detail on load and a no-argument success call for cancel and upload.
 */
package com.meltevik.company.mvp.contract

import com.meltevik.company.mvp.model.entity.BaseJson
import com.meltevik.company.mvp.model.entity.TicketDetailEntity
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

import io.reactivex.Observable

interface TicketContract {
    interface TicketView : IView {
        fun showTicketDetail(detail: TicketDetailEntity)
        override fun hideLoading()
        fun onCancelSuccess()
        fun onUploadSuccess()
    }

    interface TicketModel : IModel {
        fun detailData(id: String): Observable<BaseJson<TicketDetailEntity>>
        fun cancelTicket(id: String): Observable<BaseJson<Any>>
        fun uploadTicket(id: String, file: String): Observable<BaseJson<Any>>
    }

}
