/*
 * Pairs the message screen's view and model: the model pages through messages, checks new order
 * status and marks messages read through two endpoints, and the view shows the list, a read result
 * and one message's detail.
 */
package com.meltevik.company.mvp.contract

import com.meltevik.company.mvp.model.entity.BaseJson
import com.meltevik.company.mvp.model.entity.BaseNewJson
import com.meltevik.company.mvp.model.entity.NewMessageBean
import com.meltevik.company.mvp.model.entity.NewMessageEntity
import com.meltevik.company.mvp.model.entity.NewReadMessageStatusBean
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

import io.reactivex.Observable

import java.util.ArrayList

interface MessageContract {
    interface MessageView : IView {
        fun showMessageList(messages: ArrayList<NewMessageBean>)
        fun showReadResult(result: String)
        fun showMessageDetail(data: NewMessageBean, detail: String?)
    }

    interface MessageModel2 : IModel {
        fun getMessageList(page: Int, status: Int, isClean: Boolean): Observable<BaseNewJson<NewMessageEntity>>
        fun getNewOrderStatus(loginTokenOld: String, isLogout: String): Observable<BaseNewJson<NewReadMessageStatusBean>>
        /**
         * readMessage and readNewMessage take the same id and status but reply in BaseJson and
         * BaseNewJson respectively.
         */
        fun readMessage(id: String, status: Int): Observable<BaseJson<Any>>
        fun readNewMessage(id: String, status: Int): Observable<BaseNewJson<Any>>
    }

}
