/*
 * Pairs an organisation ticket list view with a model that pages by a string cursor and an integer
 * status, emitting the tickets as a List inside BaseJson.
 */
package com.meltevik.company.mvp.contract

import com.meltevik.company.mvp.model.entity.BaseJson
import com.meltevik.company.mvp.model.entity.OrgTicketEntity
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

import io.reactivex.Observable

interface OrgTicketContract {
    interface OrgTicketView : IView {
        fun showOrgTicketList(tickets: List<OrgTicketEntity>)
    }

    interface OrgTicketModel : IModel {
        fun ticketList(cursor: String, status: Int): Observable<BaseJson<List<OrgTicketEntity>>>
    }

}
