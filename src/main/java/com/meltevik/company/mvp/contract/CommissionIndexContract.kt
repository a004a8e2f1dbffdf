package com.meltevik.company.mvp.contract

import com.meltevik.company.mvp.model.entity.BaseJson
import com.meltevik.company.mvp.model.entity.BaseNewJson
import com.meltevik.company.mvp.model.entity.NewUnReadMessageEntity
import com.meltevik.company.mvp.model.entity.OrgCommissionIndexEntity
import com.jess.arms.mvp.a_2
import com.jess.arms.mvp.c_2

import io.reactivex.Observable

/**
 * Contract for the commission index screen and its unread message count.
 */
interface CommissionIndexContract {
    interface CommissionIndexView : c_2 {
        fun showCommissionIndex(index: OrgCommissionIndexEntity)
        /**
         * Declared on the view so loading can be stopped on either success or error.
         */
        fun hideLoading()
    }

    interface CommissionIndexModel : a_2 {
        fun getCommissionIndex(): Observable<BaseJson<OrgCommissionIndexEntity>>
        /**
         * Takes no arguments, unlike the HomeModel version, which takes an isUpdate flag.
         */
        fun getNewUnReadNews(): Observable<BaseNewJson<NewUnReadMessageEntity>>
    }

}
