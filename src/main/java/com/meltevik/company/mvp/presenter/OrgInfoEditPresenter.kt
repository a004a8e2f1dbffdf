/*
 * Sends invoice and bank details to the model for saving and reports the outcome to the view.
 * submit wires the request stream itself: it shows a loading state while the request runs and
 * binds the stream to the view's lifecycle. A success then goes to onSubmitSuccess and a
 * rejection's text goes to showMessage.
 */
package com.meltevik.company.mvp.presenter

import android.app.Application
import com.meltevik.company.mvp.contract.InvoiceContract
import com.meltevik.company.mvp.model.entity.BaseJson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import javax.inject.Inject

@ActivityScope
class OrgInfoEditPresenter(model: InvoiceContract.InvoiceModel,
                           rootView: InvoiceContract.InvoiceView)
    : BasePresenter<InvoiceContract.InvoiceModel, InvoiceContract.InvoiceView>(model, rootView) {

    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mAppManager: AppManager
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader


    fun submit(explain_image: String,
                    registered_name: String,
                    account_name: String,
                    bank_name: String,
                    account_number: String,
                    contact_name: String,
                    contact_phone: String) {
        // The first subscribeOn moves the save request to the io scheduler. The second governs the
        // doOnSubscribe above it, so showLoading runs on the main thread. doFinally hides the
        // loading state after success, error or disposal.
        val observable = mModel.saveInvoice(explain_image, registered_name, account_name, bank_name, account_number, contact_name, contact_phone)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mRootView.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.hideLoading() }
                .compose<BaseJson<Any>>(RxLifecycleUtils.bindToLifecycle<BaseJson<Any>>(mRootView))

        val subscriber = object : ErrorHandleSubscriber<Any>(mErrorHandler) {

            fun handleSaveResult(t: BaseJson<Any>) {
                if (t.isSuccess()) {
                    mRootView.onSubmitSuccess()
                } else {
                    // A rejected save is expected to carry its reason in info.
                    mRootView.showMessage(t.info!!)
                }
            }

            override fun onNext(t: Any) {
                handleSaveResult(t as BaseJson<Any>)
            }
        }
        observable.subscribe(subscriber)
    }

    /**
     * Adds nothing to the base teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
