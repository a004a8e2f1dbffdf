/*
 * Shows a fixed list of ReturnResidenceOrderDetail handed over in the starting Intent, with no
 * network load. initViews reads the list and switches off pull-to-refresh and load-more. It then
 * attaches the adapter, or passes the list to setData if an adapter already exists. Dagger injects
 * the presenter with this activity as a ReservedView, but onUiReady asks it for nothing.
 */
package com.meltevik.company.reconsitution.mvp.ui.commission

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.meltevik.company.R
import com.meltevik.company.reconsitution.component.DaggerReturnResidenceDetailComponent
import com.meltevik.company.reconsitution.module.ReturnResidenceDetailModule
import com.meltevik.company.reconsitution.mvp.contract.ReservedContract
import com.meltevik.company.reconsitution.mvp.model.entity.ReturnResidenceOrderDetail
import com.meltevik.company.reconsitution.mvp.presenter.ReturnResidenceDetailPresenter
import com.meltevik.company.reconsitution.mvp.ui.adapter.ReturnResidenceOrderAdapter
import com.meltevik.company.reconsitution.mvp.ui.base.BaseListActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils

class ReturnResidenceDetailActivity :
    BaseListActivity<ReturnResidenceOrderDetail, ReturnResidenceDetailPresenter>(),
    ReservedContract.ReservedView {
    private lateinit var returnResidenceDetailAdapter: ReturnResidenceOrderAdapter
    override fun initViews() {
        setTitle("退户订单详情")
        toolbarDivider.visibility = View.GONE
        // The caller must put a Bundle under "BUNDLE_2" holding an ArrayList under "BUNDLE_1"; a
        // missing Bundle, a missing entry or a value of another type throws here.
        val detailList: ArrayList<ReturnResidenceOrderDetail> =
                intent.getBundleExtra("BUNDLE_2").getSerializable("BUNDLE_1") as ArrayList<ReturnResidenceOrderDetail>
        // The whole list is present from the start, so both gestures are turned off.
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadMore(false)
        if (adapter == null) {
            returnResidenceDetailAdapter = ReturnResidenceOrderAdapter(
                detailList
            )
            attachAdapter(
                returnResidenceDetailAdapter,
                "暂无数据",
                R.mipmap.icon_reconsitution_no_data
            )
        } else {
            setData(detailList)
        }

    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerReturnResidenceDetailComponent
            .builder()
            .appComponent(appComponent)
            .returnResidenceDetailModule(ReturnResidenceDetailModule(this))
            .build()
            .inject(this)
    }

    /**
     * Left empty because all data came with the Intent in initViews.
     */
    override fun onUiReady() {
    }

    /**
     * Both reload hooks only toggle loading UI and never touch the shown list.
     */
    fun onReloadRequested() {
        hideLoadingDialog()
    }

    fun onLoadMoreRequested() {
        showLoading()
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return 0
    }

    override fun showMessage(message: String) {
        Toast.makeText(ourActivity, message, Toast.LENGTH_SHORT).show()
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {
        finish()
    }
}
