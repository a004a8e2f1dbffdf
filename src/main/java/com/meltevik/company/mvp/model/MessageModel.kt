/*
 * Builds parameters for the message list, mark-as-read and order-status requests, and hands each
 * one to OrgAdminService through the repository manager. The session token, type and user model
 * are read from CompanyApplication.instance on every call. Signed calls fill a map first and then
 * call ApiSigner.sign, so the signature covers only the keys present at that moment. Each service
 * Observable is wrapped with just and flattened with flatMap, so callers subscribe to the response
 * itself.
 */
package com.meltevik.company.mvp.model

import android.app.Application
import com.meltevik.company.CompanyApplication
import com.meltevik.company.app.util.ApiSigner
import com.meltevik.company.mvp.contract.MessageContract
import com.meltevik.company.mvp.model.api.service.OrgAdminService
import com.meltevik.company.mvp.model.entity.BaseJson
import com.meltevik.company.mvp.model.entity.BaseNewJson
import com.meltevik.company.mvp.model.entity.NewMessageEntity
import com.meltevik.company.mvp.model.entity.NewReadMessageRequestBean
import com.meltevik.company.mvp.model.entity.NewReadMessageStatusBean
import com.google.gson.Gson
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * 消息列表
 */

class MessageModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), MessageContract.MessageModel2 {
    lateinit var mGson: Gson
    lateinit var mApplication: Application

    //<editor-fold defaultstate="collapsed" desc="Retrofit Services Region">
    override fun getMessageList(filterType: Int, messageType: Int, isContribution: Boolean): Observable<BaseNewJson<NewMessageEntity>> {

        // The signed keys are token, type, page and page_size. filterType is sent as the page, and
        // page_size is fixed at 30.
        val params: HashMap<String, String> = HashMap()
        params["token"] = CompanyApplication.instance.token
        params["type"] = CompanyApplication.instance.type
        params.put("page", filterType.toString())
        params.put("page_size", 30.toString())

        // The timestamp stays out of the signed map and goes to the service as its own argument.
        val time = ApiSigner.time
        val sign = ApiSigner.sign(params)

        // messageType 0 selects commission_message; any other value, such as 1, selects
        // system_message.
        val url = if (messageType == 0) "commission_message" else "system_message"

        // A city_is_open of 1 gives "1". A value of 2, or a null user, new block or flag, gives
        // "0".
        val cityIsOpen = CompanyApplication.instance.userModel?.new?.city_is_open?.let { if (it == 1) "1" else "0" } ?: "0"

        // the request is only made when a distributor id is known; without one the stream is empty
        return Observable.just(CompanyApplication.instance.userModel?.new?.distributor_id?.let {
            mRepositoryManager.obtainRetrofitService(OrgAdminService::class.java)
                    .getNewMessageList(cityIsOpen, CompanyApplication.instance.token, CompanyApplication.instance.type, url, it, filterType.toString(), 30.toString(), time, sign)
        } ?: Observable.empty())
                .flatMap { t -> t }
    }

    /**
     * readType 0 sends bmid to readMessage; any other value sends mid to readSign.
     */
    override fun readMessage(bmid: String, readType: Int): Observable<BaseJson<Any>> {
        val map = HashMap<String, String>()
        map["token"] = CompanyApplication.instance.token
        map["type"] = CompanyApplication.instance.type
        if (readType == 0) {
            map.put("bmid", bmid)
        } else {
            map.put("mid", bmid)
        }
        map["page_size"] = 30.toString()
        // The timestamp is set before signing, so the signature covers token, type, the id key,
        // page_size and timestamp.
        map["timestamp"] = ApiSigner.time
        map["signature"] = ApiSigner.sign(map)
        return if (readType == 0) {
            Observable.just(mRepositoryManager.obtainRetrofitService(OrgAdminService::class.java)
                    .readMessage(map))
                    .flatMap { it }
        } else {
            Observable.just(mRepositoryManager.obtainRetrofitService(OrgAdminService::class.java)
                    .readSign(map))
                    .flatMap { it }
        }
    }

    /**
     * This map is unsigned and carries no token. A goto of commissionDetail puts the id under
     * sg_id, settleCommission puts it under order_id, and any other goto sends an empty map.
     */
    override fun getNewOrderStatus(orderId: String, goto: String): Observable<BaseNewJson<NewReadMessageStatusBean>> {
        val parameters = HashMap<String, String>()

        if (goto == "commissionDetail") {
            parameters.put("sg_id", orderId)
        } else if (goto == "settleCommission") {
            parameters.put("order_id", orderId)
        }

        return Observable.just(mRepositoryManager.obtainRetrofitService(OrgAdminService::class.java).getNewOrderStatus(parameters))
                .flatMap { it }
    }

    /**
     * Signs a map that holds only bmid or mid, then posts token, type, time, that sign, the id and
     * the city flag as a JSON body. The id is passed as bmid whatever readType is.
     */
    override fun readNewMessage(bmid: String, readType: Int): Observable<BaseNewJson<Any>> {
        val map = HashMap<String, String>()
        val time = ApiSigner.time
        if (readType == 0) {
            map.put("bmid", bmid)
        } else {
            map.put("mid", bmid)
        }
        val sign = ApiSigner.sign(map)

        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                Gson().toJson(NewReadMessageRequestBean(CompanyApplication.instance.token, CompanyApplication.instance.type, time, sign, bmid, CompanyApplication.instance.userModel?.new?.city_is_open?.let { if (it == 1) "1" else "0" } ?: "0")))

        return Observable.just(mRepositoryManager.obtainRetrofitService(OrgAdminService::class.java)
                .newReadMessage(body))
                .flatMap { it }
    }
    //</editor-fold>

    override fun onDestroy() {
        super.onDestroy()
    }

}
