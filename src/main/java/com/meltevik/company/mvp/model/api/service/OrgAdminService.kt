/*
 * Declares the Retrofit endpoints for login and tokens, user and project data, sign messages,
 * news, version checks and contract actions, each returning an RxJava Observable of a response
 * envelope. The methods fall into two groups. Every method carrying the
 * Domain-Name:NEW_APP_DOMAIN_NAME header returns BaseNewJson. Every other method is a form-encoded
 * POST that returns BaseJson, whose isSuccess accepts only code 200. Form methods take a HashMap
 * whose entries become the form fields, so the caller builds the whole parameter set and nothing
 * here adds defaults.
 */
package com.meltevik.company.mvp.model.api.service

import com.meltevik.company.mvp.model.entity.AchieveModelEntity
import com.meltevik.company.mvp.model.entity.BaseJson
import com.meltevik.company.mvp.model.entity.BaseNewJson
import com.meltevik.company.mvp.model.entity.CommissionModel
import com.meltevik.company.mvp.model.entity.CompanyDailyPerformance
import com.meltevik.company.mvp.model.entity.CompanyPerformance
import com.meltevik.company.mvp.model.entity.H5PdfUrlInfo
import com.meltevik.company.mvp.model.entity.LoginToken
import com.meltevik.company.mvp.model.entity.MessageModelEntity
import com.meltevik.company.mvp.model.entity.NewMessageEntity
import com.meltevik.company.mvp.model.entity.NewReadMessageStatusBean
import com.meltevik.company.mvp.model.entity.NewUnReadMessageEntity
import com.meltevik.company.mvp.model.entity.ProjectCommissionerBean
import com.meltevik.company.mvp.model.entity.ProjectDetail
import com.meltevik.company.mvp.model.entity.ProjectSignInfo
import com.meltevik.company.mvp.model.entity.ProjectSignNewInfo
import com.meltevik.company.mvp.model.entity.TopLineModelEntity
import com.meltevik.company.mvp.model.entity.UpdateModelEntity
import com.meltevik.company.mvp.model.entity.UserHomeModelEntity
import com.meltevik.company.mvp.model.entity.UserModelEntity

import io.reactivex.Observable

import java.util.ArrayList
import java.util.HashMap

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface OrgAdminService {

    /**
     * Each map entry is sent as a form field in the POST body; the LoginToken returned is the same
     * type refreshToken yields.
     */
    @POST("auth/v1/app/user/login")
    @Headers("Domain-Name:NEW_APP_DOMAIN_NAME")
    @FormUrlEncoded
    fun login(@FieldMap params: HashMap<String, String>): Observable<BaseNewJson<LoginToken>>

    /**
     * Takes no arguments, so the request carries only the path and the Domain-Name header.
     */
    @GET("auth/v1/app/user/infov2")
    @Headers("Domain-Name:NEW_APP_DOMAIN_NAME")
    fun getUserInfo(): Observable<BaseNewJson<UserModelEntity>>

    /**
     * This POST has no form or body parameter, so the access token travels in the URL query
     * string; data is typed Any, so only the envelope fields matter.
     */
    @POST("auth/v1/app/token/cancel")
    @Headers("Domain-Name:NEW_APP_DOMAIN_NAME")
    fun loginOut(@Query("access_token") access_token: String): Observable<BaseNewJson<Any>>

    @POST("User/home")
    @FormUrlEncoded
    fun getUserHome(@FieldMap params: HashMap<String, String>): Observable<BaseJson<UserHomeModelEntity>>

    @POST("Statistics/getAchievementData")
    @FormUrlEncoded
    fun getAchievementData(@FieldMap params: HashMap<String, String>): Observable<BaseJson<AchieveModelEntity>>

    @POST("Project/getSignProject")
    @FormUrlEncoded
    fun getSignProject(@FieldMap params: HashMap<String, String>): Observable<BaseJson<ProjectSignInfo>>

    @POST("Project/projectDetail")
    @FormUrlEncoded
    fun projectDetail(@FieldMap params: HashMap<String, String>): Observable<BaseJson<ProjectDetail>>

    /**
     * Declared as ArrayList, unlike the List used by the other list endpoints, so callers receive
     * a concrete mutable type.
     */
    @POST("Project/getProjectAccountList")
    @FormUrlEncoded
    fun getTelephones(@FieldMap params: HashMap<String, String>): Observable<BaseJson<ArrayList<ProjectCommissionerBean>>>

    @POST("Brokerage/applyList")
    @FormUrlEncoded
    fun applyCommission(@FieldMap params: HashMap<String, String>): Observable<BaseJson<List<CommissionModel>>>

    @POST("message/signMessage")
    @FormUrlEncoded
    fun getSignMessageList(@FieldMap params: HashMap<String, String>): Observable<BaseJson<List<MessageModelEntity>>>

    @POST("Message/index")
    @FormUrlEncoded
    fun getMessageList(@FieldMap params: HashMap<String, String>): Observable<BaseJson<List<MessageModelEntity>>>

    /**
     * The path casing differs from readMessage (message vs Message), and Retrofit sends paths
     * exactly as written.
     */
    @POST("message/readSign")
    @FormUrlEncoded
    fun readSign(@FieldMap params: HashMap<String, String>): Observable<BaseJson<Any>>

    @POST("Message/read")
    @FormUrlEncoded
    fun readMessage(@FieldMap params: HashMap<String, String>): Observable<BaseJson<Any>>

    @POST("News/newsList")
    @FormUrlEncoded
    fun getNewsList(@FieldMap params: HashMap<String, String>): Observable<BaseJson<List<TopLineModelEntity>>>

    @POST("News/read")
    @FormUrlEncoded
    fun topLineRead(@FieldMap params: HashMap<String, String>): Observable<BaseJson<Any>>

    /**
     * Along with login, this is the only header-group endpoint that is form-encoded.
     */
    @POST("japi/version/checkVersion")
    @Headers("Domain-Name:NEW_APP_DOMAIN_NAME")
    @FormUrlEncoded
    fun checkVersion(@FieldMap params: HashMap<String, String>): Observable<BaseNewJson<UpdateModelEntity>>

    @POST("H5/saveContract")
    @FormUrlEncoded
    fun signContract(@FieldMap params: HashMap<String, String>): Observable<BaseJson<Any>>

    @POST("User/saveBalance")
    @FormUrlEncoded
    fun saveInvoice(@FieldMap params: HashMap<String, String>): Observable<BaseJson<Any>>

    @POST("User/device")
    @FormUrlEncoded
    fun saveDevice(@FieldMap params: HashMap<String, String>): Observable<BaseJson<Any>>

    /**
     * page is nullable, and Retrofit leaves a null query parameter out of the URL, so getList("1",
     * null) sends sign_status=1 with no page.
     */
    @GET("meltevik/v1/app/distributor/buildings//get-list")
    @Headers("Domain-Name:NEW_APP_DOMAIN_NAME")
    fun getList(@Query("sign_status") sign_status: String,
                @Query("page") page: Int?): Observable<BaseNewJson<ProjectSignNewInfo>>

    /**
     * The given RequestBody is sent without conversion, so the caller sets its content type and
     * encoding.
     */
    @POST("meltevik/v1/app/distributor/buildings/save-agreement")
    @Headers("Domain-Name:NEW_APP_DOMAIN_NAME")
    fun getSaveAgreement(@Body body: RequestBody): Observable<BaseNewJson<Any>>

    @POST("meltevik/v1/app/distributor/message/sign/read")
    @Headers("Domain-Name:NEW_APP_DOMAIN_NAME")
    fun newReadMessage(@Body body: RequestBody): Observable<BaseNewJson<Any>>

    @POST("meltevik/v1/app/distributor/message/read-status/sign")
    @Headers("Domain-Name:NEW_APP_DOMAIN_NAME")
    fun newReadAllMessage(@Body body: RequestBody): Observable<BaseNewJson<Any>>

    /**
     * All six values are strings and the caller supplies timestamp and signature; the query
     * follows parameter order: is_sky, token, distributor_id, type, timestamp, signature.
     */
    @GET("meltevik/v1/app/distributor/message/unread-count/get")
    @Headers("Domain-Name:NEW_APP_DOMAIN_NAME")
    fun getNewUnReadNews(@Query("is_sky") isSky: String,
                         @Query("token") token: String,
                         @Query("distributor_id") distributorId: String,
                         @Query("type") type: String,
                         @Query("timestamp") timestamp: String,
                         @Query("signature") signature: String):
            Observable<BaseNewJson<NewUnReadMessageEntity>>

    /**
     * page and page_size are strings here while getList takes an Int, so callers must format them,
     * e.g. "2" and "20".
     */
    @GET("meltevik/v1/app/distributor/message/list/get")
    @Headers("Domain-Name:NEW_APP_DOMAIN_NAME")
    fun getNewMessageList(@Query("is_sky") isSky: String,
                          @Query("token") token: String,
                          @Query("type") type: String,
                          @Query("message_type") messageType: String,
                          @Query("distributor_id") distributorId: String,
                          @Query("page") page: String,
                          @Query("page_size") pageSize: String,
                          @Query("timestamp") timestamp: String,
                          @Query("signature") signature: String):
            Observable<BaseNewJson<NewMessageEntity>>

    /**
     * Each map entry becomes a URL query parameter on this GET, unlike the form maps above, which
     * go in the body.
     */
    @GET("meltevik/v1/app/distributor/order/status")
    @Headers("Domain-Name:NEW_APP_DOMAIN_NAME")
    fun getNewOrderStatus(@QueryMap params: HashMap<String, String>): Observable<BaseNewJson<NewReadMessageStatusBean>>

    /**
     * refresh_token goes in the query string, and the result has the same envelope and LoginToken
     * type as login.
     */
    @POST("auth/v1/app/token/refresh")
    @Headers("Domain-Name:NEW_APP_DOMAIN_NAME")
    fun refreshToken(@Query("refresh_token") refresh_token: String)
            : Observable<BaseNewJson<LoginToken>>

    //企业资料
    @GET("meltevik/v1/app/distributor/distributor/performance")
    @Headers("Domain-Name:NEW_APP_DOMAIN_NAME")
    fun getCompanyPerformance(@Query("ds_id") ds_id: String,
                              @Query("start_date") start_date: String,
                              @Query("end_date") end_date: String,
                              @Query("sort") sort: String,
                              @Query("sort_by") sort_by: String):
            Observable<BaseNewJson<CompanyPerformance>>

    //企业资料每日业绩
    @GET("meltevik/v1/app/distributor/distributor/daily-performance")
    @Headers("Domain-Name:NEW_APP_DOMAIN_NAME")
    fun getCompanyDailyPerformance(): Observable<BaseNewJson<CompanyDailyPerformance>>

    //下载合同
    @GET("meltevik/v1/app/distributor/buildings/get-h5-pdf-url")
    @Headers("Domain-Name:NEW_APP_DOMAIN_NAME")
    fun getH5PdfUrl(@Query("project_id") project_id: String)
            :Observable<BaseNewJson<H5PdfUrlInfo>>
}
