/*
 * Fetches performance figures from either the old or the new endpoint and turns each response into
 * a title row plus one row of cells per entry, handed to the view together with the raw data. Both
 * query methods share titleRow and row, so the two tables differ only in their column lists, the
 * source of each row's id, and which view method receives them. The injected fields are set by
 * Dagger after construction and must not be read in the constructor.
 */
package com.meltevik.company.mvp.presenter

import android.app.Application
import com.meltevik.company.app.executeWithLoading
import com.meltevik.company.mvp.contract.AchieveContract
import com.meltevik.company.mvp.model.entity.AchieveModelEntity
import com.meltevik.company.mvp.model.entity.BaseJson
import com.meltevik.company.mvp.model.entity.BaseNewJson
import com.meltevik.company.mvp.model.entity.CompanyPerformance
import com.meltevik.company.mvp.model.entity.VHContentBean
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import javax.inject.Inject

/**
 * Loads the performance figures and lays them out as the view's table: a title row whose first
 * cell names the kind of rows (a "门店" row opens that store's figures), then one row per store or
 * broker. The column the list is sorted by is marked 1 (ascending) or 2 (descending), the rest -1.
 */
@ActivityScope
class AchievePresenter @Inject constructor(model: AchieveContract.AchieveModel2, rootView: AchieveContract.AchieveView) :
        BasePresenter<AchieveContract.AchieveModel2, AchieveContract.AchieveView>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var mAppManager: AppManager

    /**
     * Old API: the stores of the company, or the brokers of one store when storeId is given.
     */
    fun queryAchievements(storeId: String, startDate: String, endDate: String, sortField: String, sortDirection: String) {
        mModel.getAchievementData(storeId, startDate, endDate, sortField, sortDirection)
                .executeWithLoading(object : ErrorHandleSubscriber<BaseJson<AchieveModelEntity>>(mErrorHandler) {
                    override fun onNext(t: BaseJson<AchieveModelEntity>) {
                        val data = t.data
                        // isSuccess is evaluated first, so its failure toast appears even when
                        // data is null; a success without data leaves the view untouched.
                        if (t.isSuccess() && data != null) {
                            // These API field names line up by position with the labels below, so
                            // sortField's index picks the marked column; an unknown sortField
                            // gives -1 and marks none.
                            val fields = listOf("bb_count", "report_total", "df_count", "rg_count", "qy_count")
                            val titles = titleRow(storeId, listOf("报备", "有效报备", "到访", "认购", "签约"), fields.indexOf(sortField), sortDirection)
                            val rows = ArrayList<ArrayList<VHContentBean>>()
                            // A null list yields a table with just the title row.
                            data.list?.forEach { rows.add(row(it.bs_name, it.bs_id, it.bb_count, it.report_total, it.df_count, it.rg_count, it.qy_count)) }
                            mRootView.showAchievement(data, titles, rows)
                        }
                    }
                }, mRootView)
    }

    /**
     * New API: the stores and brokers under the distributor, or under one store when dsId is
     * given. Only store rows carry an id to open.
     */
    fun queryCompanyPerformance(dsId: String, startDate: String, endDate: String, sortField: String, sortOrder: String) {
        mModel.getCompanyPerformance(dsId, startDate, endDate, sortField, sortOrder)
                .executeWithLoading(object : ErrorHandleSubscriber<BaseNewJson<CompanyPerformance>>(mErrorHandler) {
                    override fun onNext(t: BaseNewJson<CompanyPerformance>) {
                        val data = t.data
                        if (t.isSuccess() && data != null) {
                            val fields = listOf("report_count", "reported_count", "visited_count", "subscribed_count", "sign_offline_count", "signed_count")
                            val titles = titleRow(dsId, listOf("报备", "有效报备", "到访", "认购", "草签", "签约"), fields.indexOf(sortField), sortOrder)
                            val rows = ArrayList<ArrayList<VHContentBean>>()
                            data.sub_list?.forEach {
                                // A row without broker_id is taken as a store and keeps its ds_id
                                // so it can be opened; broker rows get an empty id.
                                val id = if (it.broker_id.isNullOrEmpty()) it.ds_id else ""
                                // Store rows show store_name; when it is null the broker name is
                                // used instead.
                                rows.add(row(it.store_name ?: it.broker_name, id, it.report_count, it.reported_count, it.visited_count,
                                        it.subscribed_count, it.sign_offline_count, it.signed_count))
                            }
                            mRootView.showCompanyPerformance(data, titles, rows)
                        }
                    }
                }, mRootView)
    }

    private fun titleRow(parentId: String, columns: List<String>, sortColumn: Int, direction: String): ArrayList<VHContentBean> {
        // The first cell labels the kind of rows; an empty parentId means the top level.
        val titles = arrayListOf(VHContentBean(contentTitle = if (parentId.isEmpty()) "门店" else "经纪人", bsid = ""))
        columns.forEachIndexed { index, column ->
            val clickMode = if (index != sortColumn) -1 else if (direction == "asc") 1 else 2
            titles.add(VHContentBean(clickMode = clickMode, contentTitle = column, bsid = ""))
        }
        return titles
    }

    private fun row(name: String?, id: String?, vararg counts: String?): ArrayList<VHContentBean> {
        // The first cell holds the name and the id the view opens; a null name or id becomes an
        // empty string.
        val cells = arrayListOf(VHContentBean(isHeader = false, contentTitle = name ?: "", bsid = id ?: ""))
        // Missing counts show as 0, so every row keeps one cell per column.
        counts.forEach { cells.add(VHContentBean(isHeader = false, contentTitle = it ?: "0", bsid = "")) }
        return cells
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
