/*
 * Model for the sign-project screen's contract, with no data methods of its own. Its two lateinit
 * fields throw if read before assignment, and onDestroy only defers to BaseModel.
 */
package com.meltevik.company.mvp.model

import android.app.Application
import com.meltevik.company.mvp.contract.SignProjectContract
import com.google.gson.Gson
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

class SignProjectModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
        SignProjectContract.Model {
    lateinit var mGson: Gson
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }

}
