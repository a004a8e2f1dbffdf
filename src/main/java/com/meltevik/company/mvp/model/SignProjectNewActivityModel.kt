/*
 * Model for the new sign-project activity, with no requests of its own. mGson and mApplication are
 * lateinit, so reading them before assignment throws, and onDestroy only defers to BaseModel.
 */
package com.meltevik.company.mvp.model

import android.app.Application
import com.meltevik.company.mvp.contract.SignProjectNewActivityContract
import com.google.gson.Gson
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

class SignProjectNewActivityModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
        SignProjectNewActivityContract.Model {

    lateinit var mGson: Gson
    lateinit var mApplication: Application


    override fun onDestroy() {
        super.onDestroy()
    }
}
