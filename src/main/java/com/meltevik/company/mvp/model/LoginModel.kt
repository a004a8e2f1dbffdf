/*
 * Gives the login screen's model two network calls through OrgAdminService. login sends a field
 * map holding the credentials and gets a token response, and getUserInfo fetches user info with no
 * parameters. Both get the service from the repository manager on every call and unwrap its
 * Observable the same way.
 */
package com.meltevik.company.mvp.model

import android.app.Application
import com.meltevik.company.mvp.contract.UserContract
import com.meltevik.company.mvp.model.api.service.OrgAdminService
import com.meltevik.company.mvp.model.entity.BaseNewJson
import com.meltevik.company.mvp.model.entity.LoginToken
import com.meltevik.company.mvp.model.entity.UserModelEntity
import com.google.gson.Gson
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable
import java.util.HashMap

class LoginModel
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), UserContract.UserModel {
    lateinit var mGson: Gson
    lateinit var mApplication: Application

    override fun login(username: String, password: String): Observable<BaseNewJson<LoginToken>> {
        // Alongside the caller's name and password, login_type is always DISTRIBUTOR and
        // device_type always Android.
        val params = HashMap<String, String>()
        params["name"] = username
        params["password"] = password
        params["login_type"] = "DISTRIBUTOR"
        params["device_type"] = "Android"

        // Observable.just runs the service call right away; flatMap unwraps the nested Observable
        // so subscribers get BaseNewJson<LoginToken>.
        return Observable.just(mRepositoryManager.obtainRetrofitService(OrgAdminService::class.java).login(params))
                .flatMap { t -> t }
    }

    override fun getUserInfo(): Observable<BaseNewJson<UserModelEntity>> {
        // This uses the same eager call and unwrap as login.
        return Observable.just(mRepositoryManager.obtainRetrofitService(OrgAdminService::class.java).getUserInfo())
                .flatMap { t -> t }
    }

    // This adds nothing to BaseModel's own cleanup.
    override fun onDestroy() {
        super.onDestroy()
    }
}
