/*
 * Declares the Retrofit endpoints for commission tickets: an index summary, ticket list and
 * detail, revoke, a pre-submit call, submit and upload. All are form-encoded POSTs returning
 * BaseJson, so each takes a HashMap of form fields and callers check isSuccess on the envelope.
 */
package com.meltevik.company.mvp.model.api.service

import com.meltevik.company.mvp.model.entity.BaseJson
import com.meltevik.company.mvp.model.entity.OrgCommissionIndexEntity
import com.meltevik.company.mvp.model.entity.OrgTicketEntity
import com.meltevik.company.mvp.model.entity.PreSubmitBean
import com.meltevik.company.mvp.model.entity.TicketDetailEntity

import io.reactivex.Observable

import java.util.HashMap

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface OrgCommissionService {

    @POST("User/index")
    @FormUrlEncoded
    fun getCommissionIndex(@FieldMap params: HashMap<String, String>): Observable<BaseJson<OrgCommissionIndexEntity>>

    @POST("Brokerage/index")
    @FormUrlEncoded
    fun ticketList(@FieldMap params: HashMap<String, String>): Observable<BaseJson<List<OrgTicketEntity>>>

    @POST("Brokerage/detail")
    @FormUrlEncoded
    fun ticketDetail(@FieldMap params: HashMap<String, String>): Observable<BaseJson<TicketDetailEntity>>

    @POST("Brokerage/revoke")
    @FormUrlEncoded
    fun cancelTicket(@FieldMap params: HashMap<String, String>): Observable<BaseJson<Any>>

    /**
     * preSubmit returns a PreSubmitBean, whereas getSnbmit returns only the envelope with data
     * typed Any.
     */
    @POST("Brokerage/prevSubmit")
    @FormUrlEncoded
    fun preSubmit(@FieldMap params: HashMap<String, String>): Observable<BaseJson<PreSubmitBean>>

    @POST("Brokerage/submit")
    @FormUrlEncoded
    fun getSnbmit(@FieldMap params: HashMap<String, String>): Observable<BaseJson<Any>>

    @POST("Brokerage/upload")
    @FormUrlEncoded
    fun uploadTicket(@FieldMap params: HashMap<String, String>): Observable<BaseJson<Any>>
}
