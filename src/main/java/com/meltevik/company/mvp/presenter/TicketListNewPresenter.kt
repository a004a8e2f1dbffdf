/*
 * Presenter that loads the organisation ticket list for a status and row count and hands it to the
 * view. The model's Observable is cast to Any for the shared loading helper and cast back to a
 * BaseJson of OrgTicketEntity in onNext. On success the list goes to the view, and otherwise the
 * server's info text is shown.
 */
package com.meltevik.company.mvp.presenter

import android.app.Application
import com.meltevik.company.app.executeWithLoading
import com.meltevik.company.mvp.contract.OrgTicketContract
import com.meltevik.company.mvp.model.entity.BaseJson
import com.meltevik.company.mvp.model.entity.OrgTicketEntity
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import io.reactivex.Observable
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import javax.inject.Inject

class TicketListNewPresenter @Inject
constructor(model: OrgTicketContract.OrgTicketModel, rootView: OrgTicketContract.OrgTicketView) :
        BasePresenter<OrgTicketContract.OrgTicketModel, OrgTicketContract.OrgTicketView>(model, rootView) {
    // Passed to the ErrorHandleSubscriber, so request errors go through the shared handler.
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader
    @Inject
    lateinit var mAppManager: AppManager

    override fun onDestroy() {
        super.onDestroy()
    }


    fun getTicketList(status: String, rows: Int) {
        // status and rows are passed to the model unchanged.
        val observable: Observable<BaseJson<List<OrgTicketEntity>>> = mModel.ticketList(status, rows)
        observable.cast(Any::class.java).executeWithLoading(object : ErrorHandleSubscriber<Any>(mErrorHandler) {
            override fun onNext(t: Any) {
                val json = (t as BaseJson<List<OrgTicketEntity>>)
                handleResponse(json)
            }

            fun handleResponse(t: BaseJson<List<OrgTicketEntity>>) {
                if (t.isSuccess()) {
                    // The view takes an ArrayList; a reply without data shows an empty list.
                    mRootView.showOrgTicketList(ArrayList(t.data.orEmpty()))
                } else {
                    // info is force-unwrapped, so a failed reply must carry a message.
                    mRootView.showMessage(t.info!!)
                }
            }
        }, mRootView)
    }
}
