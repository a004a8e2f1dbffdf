/*
 * Feeds the commission management screen. It builds the fixed list of entry icons, loads the
 * company's monthly performance and requests the unread message count. Each request passes data to
 * the view only when the BaseNewJson reports success, and errors go through the injected
 * RxErrorHandler. The unread count reaches the view through showMonthlyError.
 */
package com.meltevik.company.reconsitution.mvp.presenter

import android.app.Application
import com.meltevik.company.R
import com.meltevik.company.app.executeNoLoading
import com.meltevik.company.app.executeWithLoading
import com.meltevik.company.mvp.model.entity.BaseNewJson
import com.meltevik.company.mvp.model.entity.NewUnReadMessageEntity
import com.meltevik.company.reconsitution.mvp.contract.MonthlyPerformanceContract
import com.meltevik.company.reconsitution.mvp.model.entity.CommissionManageIcon
import com.meltevik.company.reconsitution.mvp.model.entity.CompanyMonthlyPerformance
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class CommissionManagePresenter @Inject constructor(model: MonthlyPerformanceContract.MonthlyPerformanceModel,
                                                    rootView: MonthlyPerformanceContract.MonthlyPerformanceView)
    : BasePresenter<MonthlyPerformanceContract.MonthlyPerformanceModel, MonthlyPerformanceContract.MonthlyPerformanceView>(model, rootView) {

    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var mAppManager: AppManager

    /**
     * Returns a new list on every call with four entries in a fixed order, and only the fourth
     * takes unreadCount as its last argument. For example, buildManageIcons("7") gives that entry
     * "7", while the other three keep "0" in both string slots.
     */
    fun buildManageIcons(unreadCount: String): ArrayList<CommissionManageIcon> {
        val otherIcons = ArrayList<CommissionManageIcon>()

        otherIcons.add(CommissionManageIcon("申请结佣", R.mipmap.orgadmin_apply_commisson, "0", "0"))
        otherIcons.add(CommissionManageIcon("上传发票", R.mipmap.orgadmin_upload_ticket, "0", "0"))
        otherIcons.add(CommissionManageIcon("已结佣金", R.mipmap.orgadmin_over_commission, "0", "0"))
        otherIcons.add(CommissionManageIcon("系统消息", R.mipmap.orgadmin_system_msg, "0", unreadCount))
        return otherIcons
    }


    fun requestCompanyMonthlyPerformance() {
        val companyMonthlyPerformance = mModel.getCompanyMonthlyPerformance()
        // Runs through executeNoLoading, while the other requests in these presenters use
        // executeWithLoading.
        companyMonthlyPerformance.executeNoLoading(object : ErrorHandleSubscriber<BaseNewJson<CompanyMonthlyPerformance>>(mErrorHandler) {
            override fun onNext(t: BaseNewJson<CompanyMonthlyPerformance>) {
                if (t.isSuccess()) {
                    // Assumes a successful response carries data, since t.data!! throws when it is
                    // null.
                    mRootView.showMonthlyPerformance(t.data!!)
                }
            }
        }, mRootView)
    }


    fun requestNewUnReadNews() {
        val newUnReadNews = mModel.getNewUnReadNews()
        newUnReadNews.executeWithLoading(object : ErrorHandleSubscriber<BaseNewJson<NewUnReadMessageEntity>>(mErrorHandler) {
            override fun onNext(t: BaseNewJson<NewUnReadMessageEntity>) {
                if (t.isSuccess()) {
                    // Reads the nested data.data.unread_count: a value such as "3" is passed on,
                    // while null at any level or an empty string skips the call.
                    if (!t.data?.data?.unread_count.isNullOrEmpty()) {
                        mRootView.showMonthlyError(t.data?.data?.unread_count ?: "0")
                    }
                }
            }
        }, mRootView)
    }
}
