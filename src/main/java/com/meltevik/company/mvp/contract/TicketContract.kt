package com.meltevik.company.mvp.contract

import com.meltevik.company.mvp.model.entity.BaseJson
import com.meltevik.company.mvp.model.entity.TicketDetailEntity
import com.jess.arms.mvp.a_2
import com.jess.arms.mvp.c_2

import io.reactivex.Observable

/**
 * Contract for ticket detail, cancel and upload.
 */
interface TicketContract {
    interface TicketView : c_2 {
        fun showTicketDetail(detail: TicketDetailEntity)
        fun hideLoading()
    }

    interface TicketModel : a_2 {
        fun detailData(id: String): Observable<BaseJson<TicketDetailEntity>>
        fun cancelTicket(id: String): Observable<BaseJson<Any>>
        /**
         * file is a string, so the caller must prepare the file as a string first.
         */
        fun uploadTicket(id: String, file: String): Observable<BaseJson<Any>>
    }

}
