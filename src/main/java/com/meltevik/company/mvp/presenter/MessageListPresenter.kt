/*
 * Presenter for the sign-read message list with a single action: it asks the SignReadContract
 * model to mark all messages of a given type read and, on success, broadcasts a refresh and shows
 * the server's message. Errors are routed through the injected RxErrorHandler via
 * ErrorHandleSubscriber.
 */
package com.meltevik.company.mvp.presenter

import android.app.Application
import com.meltevik.company.app.executeWithLoading
import com.meltevik.company.mvp.contract.SignReadContract
import com.meltevik.company.mvp.model.entity.BaseNewJson
import com.meltevik.company.reconsitution.event.RefreshValue
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import io.reactivex.Observable
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import org.simple.eventbus.EventBus
import javax.inject.Inject

@ActivityScope
class MessageListPresenter @Inject constructor(model: SignReadContract.SignReadModel, rootView: SignReadContract.SignReadView)
    : BasePresenter<SignReadContract.SignReadModel, SignReadContract.SignReadView>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mAppManager: AppManager
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * 签收人->全部标记已读
     */
    fun markAllRead(type: Int) {
        val observable: Observable<Any> = mModel.readAllSign(type).cast(Any::class.java)
        val subscriber = object : ErrorHandleSubscriber<Any>(mErrorHandler) {
            override fun onNext(t: Any) {
                handleResponse(t as BaseNewJson<Any>)
            }

            fun handleResponse(t: BaseNewJson<Any>) {
                if (t.isSuccess) {
                    // Posted before the message check, so other EventBus subscribers get the
                    // refresh even when the server returns no message.
                    EventBus.getDefault().post(RefreshValue("refresh"))
                    // A null message returns from handleResponse without calling the view.
                    mRootView.showReadSignResult(t.message ?: return)
                }
            }
        }
        observable.executeWithLoading(subscriber, mRootView)
    }
}
