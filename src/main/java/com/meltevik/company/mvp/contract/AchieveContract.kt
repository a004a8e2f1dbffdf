/*
 * Pairs the achievement screen's view and model: the model fetches achievement and company
 * performance data as RxJava Observables, and the view receives each result with a flat
 * VHContentBean list and a nested list of VHContentBean lists.
 */
package com.meltevik.company.mvp.contract

import com.meltevik.company.mvp.model.entity.AchieveModelEntity
import com.meltevik.company.mvp.model.entity.BaseJson
import com.meltevik.company.mvp.model.entity.BaseNewJson
import com.meltevik.company.mvp.model.entity.CompanyPerformance
import com.meltevik.company.mvp.model.entity.VHContentBean
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

import io.reactivex.Observable

import java.util.ArrayList

interface AchieveContract {
    interface AchieveView : IView {
        fun showAchievement(data: AchieveModelEntity, achieveList: ArrayList<VHContentBean>, selected: ArrayList<ArrayList<VHContentBean>>)
        fun showCompanyPerformance(result: CompanyPerformance, result2: ArrayList<VHContentBean>, result3: ArrayList<ArrayList<VHContentBean>>)
    }

    interface AchieveModel2 : IModel {
        fun getAchievementData(beginTime: String, checkTime: String, min: String, max: String, currentPage: String): Observable<BaseJson<AchieveModelEntity>>
        /**
         * Takes the same five string arguments as getAchievementData, but its reply is wrapped in
         * BaseNewJson instead of BaseJson.
         */
        fun getCompanyPerformance(beginTime: String, checkTime: String, min: String, max: String, currentPage: String): Observable<BaseNewJson<CompanyPerformance>>
    }

}
