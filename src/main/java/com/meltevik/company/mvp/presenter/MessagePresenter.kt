/*
 * Drives the message screen: it loads a page of messages, marks new-style and old-style messages
 * as read, and looks up an order's status before a message detail is shown. Each method wraps the
 * model's stream in an ErrorHandleSubscriber built on the injected error handler. It casts the
 * stream to Any so that one subscriber type fits, then casts back to the concrete response wrapper
 * inside onNext. Results reach the view only through mRootView, and the two read methods also post
 * a refresh event for other listeners.
 */
package com.meltevik.company.mvp.presenter

import android.app.Application
import com.meltevik.company.app.executeWithLoading
import com.meltevik.company.mvp.contract.MessageContract
import com.meltevik.company.mvp.model.entity.BaseJson
import com.meltevik.company.mvp.model.entity.BaseNewJson
import com.meltevik.company.mvp.model.entity.NewMessageBean
import com.meltevik.company.mvp.model.entity.NewMessageEntity
import com.meltevik.company.mvp.model.entity.NewReadMessageStatusBean
import com.meltevik.company.reconsitution.event.RefreshValue
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import javax.inject.Inject

@ActivityScope
class MessagePresenter(model: MessageContract.MessageModel2,
                       rootView: MessageContract.MessageView): BasePresenter<MessageContract.MessageModel2, MessageContract.MessageView>(model, rootView) {

    /**
     * These are set by injection after construction, and each subscriber below is built with this
     * handler, so no request method may run before injection.
     */
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mAppManager: AppManager
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader

    fun requestMessages(page: Int, pageSize: Int, showLoading: Boolean) {
        // showLoading is handed to the model only; executeWithLoading receives just the subscriber
        // and the view.
        val flowable = mModel.getMessageList(page, pageSize, showLoading)
        val subscriber = object : ErrorHandleSubscriber<Any>(mErrorHandler) {
            fun handleMessageList(t: BaseNewJson<NewMessageEntity>) {
                if (t.isSuccess()) {
                    // A failed response or a null data field leaves the view untouched.
                    t.data?.run {
                        mRootView.showMessageList(t.data!!.data)
                    }
                }
            }

            override fun onNext(t: Any) {
                // Because of type erasure, only the outer wrapper class is checked at runtime; the
                // element type is not.
                handleMessageList(t as BaseNewJson<NewMessageEntity>)
            }
        }
        flowable.cast(Any::class.java).executeWithLoading(subscriber, mRootView)
    }

    /**
     * 标记新消息已读
     */
    fun readNewMessage(bmid: String, role: Int) {
        val observable = mModel.readNewMessage(bmid, role)
        val subscriber = object : ErrorHandleSubscriber<Any>(mErrorHandler) {
            fun handleNewMessageRead(t: BaseNewJson<Any>) {
                if (t.isSuccess()) {
                    // The event is posted before the message is shown, and even when message is
                    // null; its tag tells listeners that a new-style message changed.
                    org.simple.eventbus.EventBus.getDefault().post(RefreshValue("NewMessage"))
                    t.message?.run {
                        mRootView.showReadResult(this)
                    }
                }
            }

            override fun onNext(t: Any) {
                handleNewMessageRead(t as BaseNewJson<Any>)
            }
        }
        observable.cast(Any::class.java).executeWithLoading(subscriber, mRootView)
    }

    /**
     * 标记旧消息已读
     */
    fun readOldMessage(bmid: String, role: Int) {
        val observable = mModel.readMessage(bmid, role)
        val subscriber = object : ErrorHandleSubscriber<Any>(mErrorHandler) {
            // Old-style responses arrive as BaseJson, whose text sits in info rather than message.
            fun handleOldMessageRead(t: BaseJson<Any>) {
                if (t.isSuccess()) {
                    org.simple.eventbus.EventBus.getDefault().post(RefreshValue("OldMessage"))
                    t.info?.run {
                        mRootView.showReadResult(this)
                    }
                }
            }

            override fun onNext(t: Any) {
                handleOldMessageRead(t as BaseJson<Any>)
            }
        }
        observable.cast(Any::class.java).executeWithLoading(subscriber, mRootView)
    }

    fun requestOrderStatus(orderId: String, messageModel: NewMessageBean) {
        // 消息带有跳转目标时才查询订单状态
        messageModel.jump_json_param?.jump_json?.goto?.let {
            val newOrderStatus = mModel.getNewOrderStatus(orderId, it)
            val subscriber = object : ErrorHandleSubscriber<Any>(mErrorHandler) {
                fun handleOrderStatusResult(t: BaseNewJson<NewReadMessageStatusBean>) {
                    if (t.isSuccess()) {
                        // status is null when data is absent; the view receives it as is, together
                        // with the message the lookup was made for.
                        mRootView?.showMessageDetail(messageModel, t.data?.status)
                    }
                }

                override fun onNext(t: Any) {
                    handleOrderStatusResult(t as BaseNewJson<NewReadMessageStatusBean>)
                }
            }
            newOrderStatus.cast(Any::class.java).executeWithLoading(subscriber, mRootView)
        }
    }

}
