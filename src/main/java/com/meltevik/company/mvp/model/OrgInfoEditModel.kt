/*
 * Sends invoice details as one signed map to OrgAdminService.saveInvoice and returns the service
 * response, flattened so callers subscribe to it directly. The session token and type come from
 * CompanyApplication.instance at call time.
 */
package com.meltevik.company.mvp.model

import android.app.Application
import com.meltevik.company.CompanyApplication
import com.meltevik.company.app.util.ApiSigner
import com.meltevik.company.mvp.contract.InvoiceContract
import com.meltevik.company.mvp.model.api.service.OrgAdminService
import com.meltevik.company.mvp.model.entity.BaseJson
import com.google.gson.Gson
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable

/**
 * 企业信息 M
 */

class OrgInfoEditModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), InvoiceContract.InvoiceModel {
    lateinit var mGson: Gson
    lateinit var mApplication: Application

    /**
     * Every argument is stored exactly as given, so an empty string is sent as an empty value
     * rather than left out.
     */
    override fun saveInvoice(explain_image: String, registered_name: String, account_name: String, bank_name: String, account_number: String, contact_name: String, contact_phone: String): Observable<BaseJson<Any>> {

        val params = HashMap<String, String>()
        params["token"] = CompanyApplication.instance.token
        params["type"] = CompanyApplication.instance.type
        params.put("explain_image", explain_image)
        params.put("registered_name", registered_name)
        params.put("account_name", account_name)
        params.put("bank_name", bank_name)
        params.put("account_number", account_number)
        params.put("contact_name", contact_name)
        params.put("contact_phone", contact_phone)
        // The timestamp goes in before signing, so the signature covers it along with the session
        // and invoice fields. The signature itself is added last and is not part of what was
        // signed.
        params["timestamp"] = ApiSigner.time
        params["signature"] = ApiSigner.sign(params)

        return Observable.just(mRepositoryManager.obtainRetrofitService(OrgAdminService::class.java)
                .saveInvoice(params))
                .flatMap {
                    it
                }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
