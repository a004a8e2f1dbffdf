package com.meltevik.company.mvp.model

import android.app.Application

import com.meltevik.company.CompanyApplication
import com.meltevik.company.app.util.ApiSigner
import com.meltevik.company.mvp.contract.SignReadContract
import com.meltevik.company.mvp.model.api.service.OrgAdminService
import com.meltevik.company.mvp.model.entity.BaseNewJson
import com.meltevik.company.mvp.model.entity.NewReadAllMessageRequestBean
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable

import javax.inject.Inject

import okhttp3.MediaType
import okhttp3.RequestBody

@ActivityScope
class MessageListModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), SignReadContract.SignReadModel {
    override fun onDestroy() {
        super.onDestroy()

    }


    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var mGson: Gson
    override fun readAllSign(messageType: Int): Observable<BaseNewJson<Any>> {
        val body = hashMapOf<String, String>()
        body["token"] = CompanyApplication.instance.token
        body["type"] = CompanyApplication.instance.type
        // A missing user model, new part or distributor_id is treated as an empty id; an empty id is
        // allowed but left out of the signed map.
        val distributorId = CompanyApplication.instance.userModel?.new?.distributor_id.orEmpty()
        when {
            distributorId.isNotEmpty() -> body["distributor_id"] = distributorId
        }


        when {
            // The empty bmid entry is added only for commission messages (type 0), so it changes
            // the signature only for that type.
            messageType == 0 -> body["bmid"] = ""
        }
        // Type 0 maps to commission messages; every other value, including negatives, maps to
        // system messages.
        val cateId = if (messageType == 0) "commission_message" else "system_message"
        val timestamp = ApiSigner.time
        // The map is used only for signing; the JSON bean below carries its own fields, so the
        // signed entries and the sent fields can differ.
        val signature = ApiSigner.sign(body)

        val dis = CompanyApplication.instance.userModel?.new?.distributor_id
        // The bean gets the same city flag rule as the unread-count request: "1" only when
        // city_is_open is 1. Here the distributor id may be null, while the line above
        // treats a null id as empty.
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(NewReadAllMessageRequestBean(CompanyApplication
                .
                        instance.token, CompanyApplication.instance.type, timestamp, signature, cateId, "allRead",
                if (CompanyApplication.instance.userModel?.new?.city_is_open == 1) "1" else "0", dis)))

        return Observable.just(mRepositoryManager.obtainRetrofitService(OrgAdminService::class.java)
                .newReadAllMessage(requestBody)).flatMap { o -> o }

    }
}
