/*
 * Pairs the commission index view and model: the model fetches the commission index wrapped in
 * BaseJson and unread-message data wrapped in BaseNewJson, and the view shows the index.
 */
package com.meltevik.company.mvp.contract

import com.meltevik.company.mvp.model.entity.BaseJson
import com.meltevik.company.mvp.model.entity.BaseNewJson
import com.meltevik.company.mvp.model.entity.NewUnReadMessageEntity
import com.meltevik.company.mvp.model.entity.OrgCommissionIndexEntity
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

import io.reactivex.Observable

interface CommissionIndexContract {
    interface CommissionIndexView : IView {
        fun showCommissionIndex(index: OrgCommissionIndexEntity)
        /**
         * Redeclared without a body, so every implementer must define hideLoading itself.
         */
        override fun hideLoading()
    }

    interface CommissionIndexModel : IModel {
        fun getCommissionIndex(): Observable<BaseJson<OrgCommissionIndexEntity>>
        fun getNewUnReadNews(): Observable<BaseNewJson<NewUnReadMessageEntity>>
    }

}
