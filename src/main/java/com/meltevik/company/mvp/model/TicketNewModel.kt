/*
 * Model for the new-ticket contract, with no requests of its own. Its lateinit mGson and
 * mApplication throw if read before assignment, and onDestroy only calls BaseModel's.
 */
package com.meltevik.company.mvp.model

import android.app.Application
import com.meltevik.company.mvp.contract.TicketNewContract
import com.google.gson.Gson
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

class TicketNewModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), TicketNewContract.Model {
    lateinit var mGson: Gson
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
