/*
 * Declares Retrofit endpoints for the distributor commission flow. It covers listing settleable
 * commissions, a pre-submit lookup and budget, submission, invoice order listing, upload and
 * revoke, order and commission details, monthly performance and a city check. Each method returns
 * an RxJava Observable of BaseNewJson wrapping the parsed payload, and the request is sent only
 * once something subscribes. GET methods put their arguments in the query string, while POST
 * methods are form-encoded and send every entry of the passed HashMap as a form field. All methods
 * carry the same Domain-Name header value.
 */
package com.meltevik.company.reconsitution.mvp.model.service

import com.meltevik.company.mvp.model.entity.BaseNewJson
import com.meltevik.company.reconsitution.mvp.model.entity.CommissionOrderDetail
import com.meltevik.company.reconsitution.mvp.model.entity.CommissionPreSubmit
import com.meltevik.company.reconsitution.mvp.model.entity.CommissionTypeList
import com.meltevik.company.reconsitution.mvp.model.entity.CompanyMonthlyPerformance
import com.meltevik.company.reconsitution.mvp.model.entity.JieSuanCityInfo
import com.meltevik.company.reconsitution.mvp.model.entity.SettleCommission
import com.meltevik.company.reconsitution.mvp.model.entity.UploadInvoicesCommissionDetail
import com.meltevik.company.reconsitution.mvp.model.entity.UploadInvoicesList
import io.reactivex.Observable
import java.util.HashMap
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit implements this interface at runtime, and the paths are relative, so they resolve
 * against the base URL configured on the Retrofit instance.
 */
interface CommissionService {

    /**
     * Every query value is a String, page included, so callers format numbers themselves; the
     * parameters are non-null Kotlin types, so none can be left out.
     */
    @Headers("Domain-Name:NEW_APP_DOMAIN_NAME")
    @GET("meltevik/v1/app/distributor/commission/list")
    fun getSettleCommissionList(@Query("status") status: String,
                                @Query("filter") filter: String,
                                @Query("page") page: String): Observable<BaseNewJson<SettleCommission>>

    /**
     * order_id_list goes out as a single query value, so any joining of several ids is up to the
     * caller.
     */
    @Headers("Domain-Name:NEW_APP_DOMAIN_NAME")
    @GET("meltevik/v1/app/distributor/commission/prev-submit")
    fun getCommissionPreSubmit(@Query("order_id_list") order_id_list: String): Observable<BaseNewJson<CommissionPreSubmit>>

    /**
     * Map keys become form field names, so the caller alone decides which fields are sent.
     */
    @FormUrlEncoded
    @Headers("Domain-Name:NEW_APP_DOMAIN_NAME")
    @POST("meltevik/v1/app/distributor/commission/prev-submit-budget")
    fun getCommissionPreSubmitBudget(@FieldMap params: HashMap<String, String>): Observable<BaseNewJson<CommissionTypeList>>

    @FormUrlEncoded
    @Headers("Domain-Name:NEW_APP_DOMAIN_NAME")
    @POST("meltevik/v1/app/distributor/commission/submit")
    fun submitCommission(@FieldMap params: HashMap<String, String>): Observable<BaseNewJson<Any?>>

    @GET("meltevik/v1/app/distributor/order/list")
    @Headers("Domain-Name:NEW_APP_DOMAIN_NAME")
    fun getInvoicesList(@Query("status") status: String, @Query("page") page: String): Observable<BaseNewJson<UploadInvoicesList>>

    @FormUrlEncoded
    @Headers("Domain-Name:NEW_APP_DOMAIN_NAME")
    @POST("meltevik/v1/app/distributor/order/upload-invoice")
    fun submitCommissionInvoice(@FieldMap params: HashMap<String, String>): Observable<BaseNewJson<Any?>>

    @FormUrlEncoded
    @Headers("Domain-Name:NEW_APP_DOMAIN_NAME")
    @POST("meltevik/v1/app/distributor/order/revoke")
    fun revokeCommissionInvoice(@FieldMap params: HashMap<String, String>): Observable<BaseNewJson<Any?>>

    @GET("meltevik/v1/app/distributor/order/detail")
    @Headers("Domain-Name:NEW_APP_DOMAIN_NAME")
    fun getUploadCommissionDetail(@Query("order_no") order_no: String): Observable<BaseNewJson<UploadInvoicesCommissionDetail>>


    @GET("meltevik/v1/app/distributor/distributor/monthly-performance")
    @Headers("Domain-Name:NEW_APP_DOMAIN_NAME")
    fun getCompanyMonthlyPerformance(): Observable<BaseNewJson<CompanyMonthlyPerformance>>

    @GET("meltevik/v1/app/distributor/commission/detail")
    @Headers("Domain-Name:NEW_APP_DOMAIN_NAME")
    fun getCommissionDetail(@Query("order_id") order_id: String, @Query("status") status: String): Observable<BaseNewJson<CommissionOrderDetail>>

    @GET("meltevik/v1/app/distributor/common/city-is-open")
    @Headers("Domain-Name:NEW_APP_DOMAIN_NAME")
    fun jieSuanCityIsOpen(): Observable<BaseNewJson<JieSuanCityInfo>>
}
