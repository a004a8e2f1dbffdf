/*
 * Builds the home screen's network requests. Each method gets a Retrofit service from the
 * repository manager and returns that service's Observable. Several requests read the session
 * token, type, login token and user model from the CompanyApplication singleton when the method
 * runs, so they use whatever session state exists at that moment. Signed requests put their fields
 * in a map, add a timestamp from ApiSigner and compute the signature over that map last. Each
 * result is wrapped with Observable.just and flattened with flatMap, so subscribers receive the
 * service's own emissions.
 */
package com.meltevik.company.mvp.model

import android.app.Application

import com.meltevik.company.CompanyApplication
import com.meltevik.company.app.util.ApiSigner
import com.meltevik.company.mvp.contract.HomeContract
import com.meltevik.company.mvp.model.api.service.OrgAdminService
import com.meltevik.company.mvp.model.entity.BaseJson
import com.meltevik.company.mvp.model.entity.BaseNewJson
import com.meltevik.company.mvp.model.entity.CompanyDailyPerformance
import com.meltevik.company.mvp.model.entity.LoginToken
import com.meltevik.company.mvp.model.entity.NewReadMessageStatusBean
import com.meltevik.company.mvp.model.entity.NewUnReadMessageEntity
import com.meltevik.company.mvp.model.entity.UpdateModelEntity
import com.meltevik.company.mvp.model.entity.UserHomeModelEntity
import com.meltevik.company.mvp.model.entity.UserModelEntity
import com.meltevik.company.reconsitution.mvp.model.entity.JieSuanCityInfo
import com.meltevik.company.reconsitution.mvp.model.service.CommissionService
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable

import javax.inject.Inject

@FragmentScope
class MainModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), HomeContract.HomeModel {

    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var mGson: Gson

    override fun getCompanyDailyPerformance(): Observable<BaseNewJson<CompanyDailyPerformance>> {
        // The service method is called as soon as this function runs. flatMap then unwraps the
        // inner Observable, so the caller sees its responses directly.
        return Observable.just(mRepositoryManager.obtainRetrofitService(OrgAdminService::class.java).getCompanyDailyPerformance()).flatMap { o -> o }
    }

    override fun saveDevice(device_token: String): Observable<BaseJson<Any>> {
        val body = hashMapOf<String, String>()
        body["token"] = CompanyApplication.instance.token
        body["type"] = CompanyApplication.instance.type
        body["device_token"] = device_token
        body["device_type"] = "Android"
        body["timestamp"] = ApiSigner.time
        // The signature is computed before its own key is added, so it covers only token, type,
        // device_token, device_type and timestamp. Any field put into the map after this line
        // would be sent unsigned.
        body["signature"] = ApiSigner.sign(body)
        return Observable.just(mRepositoryManager.obtainRetrofitService(OrgAdminService::class.java).saveDevice(body)).flatMap { o -> o }
    }

    override fun logout(): Observable<BaseNewJson<Any>> {
        // A missing login token sends an empty access token instead of failing here.
        return Observable.just(mRepositoryManager.obtainRetrofitService(OrgAdminService::class.java).loginOut(CompanyApplication.instance.loginToken?.access_token ?: "")).flatMap { o -> o }
    }

    override fun getUserHome(): Observable<BaseJson<UserHomeModelEntity>> {
        val body = hashMapOf<String, String>()
        body["token"] = CompanyApplication.instance.token
        body["type"] = CompanyApplication.instance.type
        body["timestamp"] = ApiSigner.time
        // The order is the same as in saveDevice: the signature covers token, type and timestamp
        // and is then stored under "signature".
        body["signature"] = ApiSigner.sign(body)
        return Observable.just(mRepositoryManager.obtainRetrofitService(OrgAdminService::class.java).getUserHome(body)).flatMap { o -> o }
    }

    override fun checkVersion(): Observable<BaseNewJson<UpdateModelEntity>> {
        // This request carries no token, timestamp or signature.
        val body = hashMapOf<String, String>()
        body["platType"] = "android"
        body["appType"] = "2"
        return Observable.just(mRepositoryManager.obtainRetrofitService(OrgAdminService::class.java).checkVersion(body)).flatMap { o -> o }
    }

    override fun refreshToken(): Observable<BaseNewJson<LoginToken>> {
        // A missing login token or refresh token sends an empty string in place of the refresh
        // token.
        return Observable.just(mRepositoryManager.obtainRetrofitService(OrgAdminService::class.java).refreshToken(CompanyApplication.instance.loginToken?.refresh_token
                ?: "")).flatMap { o -> o }
    }

    override fun getNewUnReadNews(distributor_id: Boolean): Observable<BaseNewJson<NewUnReadMessageEntity>> {
        val body = HashMap<String, String>()
        body["token"] = CompanyApplication.instance.token
        body["type"] = CompanyApplication.instance.type
        // This timestamp is the one stored in the body map, and it is the one
        // sent with the request.
        val timestamp = ApiSigner.time
        body["timestamp"] = timestamp
        // The signature stays in a local instead of the map, because the service takes each value
        // as a separate argument.
        val signature = ApiSigner.sign(body)

        // The flag is "1" only when city_is_open equals 1. A null user model, a null new part or
        // any other value gives "0".
        val name = if (CompanyApplication.instance.userModel?.new?.city_is_open == 1) "1" else "0"
        val distributor_id1 = CompanyApplication.instance.userModel?.
                new?.distributor_id
        // The request is only built when a distributor id is known
        return Observable.just(distributor_id1?.let {
            mRepositoryManager.obtainRetrofitService(OrgAdminService::class.java).getNewUnReadNews(name, CompanyApplication.instance.token, it, CompanyApplication.instance.type, timestamp, signature)
        } ?: Observable.empty()).flatMap { o -> o }


    }


    override fun getNewOrderStatus(orderId: String, gotoPage: String): Observable<BaseNewJson<NewReadMessageStatusBean>> {
        val path = hashMapOf<String, String>()

        // For example, gotoPage "commissionDetail" with orderId "42" sends {sg_id=42}, and
        // "settleCommission" sends {order_id=42}. Any other page sends an empty map.
        if (gotoPage == "commissionDetail") {
            path["sg_id"] = orderId
        } else if (gotoPage == "settleCommission") {
            path["order_id"] = orderId
        }
        return Observable.just(mRepositoryManager.obtainRetrofitService(OrgAdminService::class.java).getNewOrderStatus(path)).flatMap { o -> o }

    }

    override fun getJieSuanCityInfo(): Observable<BaseNewJson<JieSuanCityInfo>> {
        // Unlike the other calls, this one goes through CommissionService instead of
        // OrgAdminService.
        return Observable.just(mRepositoryManager.obtainRetrofitService(CommissionService::class.java)
                .jieSuanCityIsOpen()).flatMap { o -> o }
    }

    override fun getUserInfo(): Observable<BaseNewJson<UserModelEntity>> {
        return Observable.just(mRepositoryManager.obtainRetrofitService(OrgAdminService::class.java)
                .getUserInfo()).flatMap { o -> o }
    }


    /**
     * Only delegates to BaseModel's teardown; no request state is held here to release.
     */
    override fun onDestroy() {
        super.onDestroy()
    }


}
