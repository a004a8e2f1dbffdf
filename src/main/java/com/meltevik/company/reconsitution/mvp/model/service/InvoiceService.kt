/*
 * Declares Retrofit endpoints for a distributor's bank and invoice information: a form-encoded
 * list query, add and update calls, a pre-save lookup by bank_account_id and an account-change
 * request that returns a UrlBean. Each returns a cold Observable of BaseNewJson, and all share the
 * same Domain-Name header value.
 */
package com.meltevik.company.reconsitution.mvp.model.service

import com.meltevik.company.mvp.model.entity.BaseNewJson
import com.meltevik.company.reconsitution.mvp.model.entity.CompanyInvoiceInformationList
import com.meltevik.company.reconsitution.mvp.model.entity.CompanyInvoiceInformationPre
import com.meltevik.company.reconsitution.mvp.model.entity.UrlBean
import io.reactivex.Observable
import java.util.HashMap
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface InvoiceService {
    /**
     * The request is declared form-encoded, so its body carries the form Content-Type.
     */
    @FormUrlEncoded
    @Headers("Domain-Name:NEW_APP_DOMAIN_NAME")
    @POST("meltevik/v1/app/distributor/bank/list")
    fun getInvoiceInformationList(@FieldMap params: HashMap<String, String>):Observable<BaseNewJson<CompanyInvoiceInformationList>>


    /**
     * Add and update send the caller's map as form fields and return BaseNewJson<Any?>, so their
     * payload is left untyped.
     */
    @FormUrlEncoded
    @Headers("Domain-Name:NEW_APP_DOMAIN_NAME")
    @POST("meltevik/v1/app/distributor/bank/add")
    fun addInvoiceInformation(@FieldMap params: HashMap<String, String>):Observable<BaseNewJson<Any?>>

    @FormUrlEncoded
    @Headers("Domain-Name:NEW_APP_DOMAIN_NAME")
    @POST("meltevik/v1/app/distributor/bank/update")
    fun updateInvoiceInformationList(@FieldMap params: HashMap<String, String>):Observable<BaseNewJson<Any?>>

    /**
     * bank_account_id is always sent, because the parameter is non-null.
     */
    @GET("meltevik/v1/app/distributor/bank/prev-save")
    @Headers("Domain-Name:NEW_APP_DOMAIN_NAME")
    fun getInvoiceInformationPreSave(@Query("bank_account_id") bank_account_id: String):Observable<BaseNewJson<CompanyInvoiceInformationPre>>


    @GET("meltevik/v1/app/distributor/account/change")
    @Headers("Domain-Name:NEW_APP_DOMAIN_NAME")
    fun getAccountChange():Observable<BaseNewJson<UrlBean>>
}
