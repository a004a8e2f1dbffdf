package com.meltevik.company.mvp.contract

import com.meltevik.company.mvp.model.entity.BaseJson
import com.meltevik.company.mvp.model.entity.OrgTicketEntity
import com.jess.arms.mvp.a_2
import com.jess.arms.mvp.c_2

import io.reactivex.Observable

/**
 * Contract for the organisation ticket list.
 */
interface OrgTicketContract {
    interface OrgTicketView : c_2 {
        fun showOrgTicketList(tickets: List<OrgTicketEntity>)
    }

    interface OrgTicketModel : a_2 {
        /**
         * Pages by cursor, filtered by an integer status.
         */
        fun ticketList(cursor: String, status: Int): Observable<BaseJson<List<OrgTicketEntity>>>
    }

}
