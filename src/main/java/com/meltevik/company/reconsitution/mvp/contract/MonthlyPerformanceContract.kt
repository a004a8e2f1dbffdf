/*
 * Declares a model with two separate requests, the company's monthly performance and a
 * NewUnReadMessageEntity, and a view that shows the performance or an error message; the view has
 * no callback taking the unread result.
 */
package com.meltevik.company.reconsitution.mvp.contract

import com.meltevik.company.mvp.model.entity.BaseNewJson
import com.meltevik.company.mvp.model.entity.NewUnReadMessageEntity
import com.meltevik.company.reconsitution.mvp.model.entity.CompanyMonthlyPerformance
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

interface MonthlyPerformanceContract {

    interface MonthlyPerformanceView: IView{
        fun showMonthlyPerformance(entity: CompanyMonthlyPerformance)
        fun showMonthlyError(message: String)
    }

    interface MonthlyPerformanceModel: IModel{
        fun getCompanyMonthlyPerformance(): Observable<BaseNewJson<CompanyMonthlyPerformance>>
        fun getNewUnReadNews(): Observable<BaseNewJson<NewUnReadMessageEntity>>
    }

}
