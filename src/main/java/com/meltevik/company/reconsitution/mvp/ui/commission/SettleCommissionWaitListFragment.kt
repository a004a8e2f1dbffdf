/*
 * Shows one status-filtered page of commission records in a swipe-to-refresh list and opens a
 * detail screen when a row is tapped. The status code arrives in the fragment arguments through
 * newInstance and is copied into status by setData. onUiReady then asks the presenter to load that
 * status with the current pageIndex. Results come back through showSettleCommissionList, which
 * creates the adapter on the first response and passes later data to setData3, while finishLoading
 * ends the refresh state. The hosting activity calls refreshList to reload the page when its tab
 * is selected.
 */
package com.meltevik.company.reconsitution.mvp.ui.commission

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.classic.common.MultipleStatusView
import com.meltevik.company.R
import com.meltevik.company.app.util.ApiSigner
import com.meltevik.company.reconsitution.component.SettleCommissionListComponent
import com.meltevik.company.reconsitution.module.SettleCommissionAbleListModule
import com.meltevik.company.reconsitution.mvp.contract.SettleCommissionContract
import com.meltevik.company.reconsitution.mvp.model.entity.SettleCommission
import com.meltevik.company.reconsitution.mvp.model.entity.SettleCommissionData
import com.meltevik.company.reconsitution.mvp.presenter.SettleCommissionAbleListPresenter
import com.meltevik.company.reconsitution.mvp.ui.adapter.SettleCommissionWaitAdapter
import com.meltevik.company.reconsitution.mvp.ui.base.BaseSwipeRecyclerFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils

class SettleCommissionWaitListFragment : BaseSwipeRecyclerFragment<SettleCommissionData, SettleCommissionAbleListPresenter>(),
        SettleCommissionContract.SettleCommissionView {
    /**
     * Starts empty; a load sent before setData has read the arguments would carry an empty status.
     */
    private var status: String = ""
    override fun killMyself() {

    }

    /**
     * The first result creates the adapter with the empty-data text and icon; later pages go
     * through setData3. A response with null data leaves the list unchanged.
     */
    override fun showSettleCommissionList(settleCommissionList: SettleCommission) {
        statusView.showContent()
        if (adapter == null) {
            settleCommissionList.data?.let { getAdapter(SettleCommissionWaitAdapter(it), "暂无数据", R.mipmap.icon_reconsitution_no_data) }
            // The first page ends the refresh too, or a later pull or refresh would find it still running.
            finishLoading2()
        } else {
            settleCommissionList.data?.let { setData3(it) }
        }
    }

    override fun finishLoading() {
        // Delegates to finishLoading2, the same call showSettleCommissionList makes after the
        // first page, so both paths end the refresh in one way.
        finishLoading2()
    }


    override fun setupFragmentComponent(appComponent: AppComponent) {
        SettleCommissionListComponent.builder()
                .appComponent(appComponent)
                .module(SettleCommissionAbleListModule(this))
                .build()
                .inject(this)
    }

    override fun setData(value: Any?) {
        // If the arguments or the key are absent, status keeps its current value, which is empty
        // on a fresh fragment.
        status = arguments?.getString(ApiSigner.STATUS) ?: status
        recyclerView.addOnItemTouchListener(object : OnItemChildClickListener() {
            override
            fun onSimpleItemChildClick(baseAdapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // Only taps on the view with id rlSettleCommissionItem open the detail screen;
                // taps on other child views are ignored.
                when (view?.id) {
                    R.id.rlSettleCommissionItem -> {
                        val it = adapter?.data?.get(position) as SettleCommissionData
                        val intent = Intent(ourActivity, CommissionDetailActivity::class.java)
                        // The detail screen receives the order id under BUNDLE_1 and this page's
                        // status code under BUNDLE_2, so it can tell which tab the record came
                        // from.
                        intent.putExtra("BUNDLE_1", it.order_id)
                        intent.putExtra("BUNDLE_2", status)
                        startActivity(intent)
                    }
                }
            }
        })
    }

    override fun onUiReady() {
        // The second argument is always an empty string here, and the page number is sent as text,
        // for example pageIndex 1 becomes "1".
        presenter?.loadList(status, "", pageIndex.toString())
    }

    fun refreshList() {
        // Starts the refresh layout's refresh from code, as if the user had pulled down, so any
        // refresh handling set up on the layout runs as it would for a manual pull.
        refreshLayout.autoRefresh()
    }

    fun onRetry() {
        (ourActivity as FragmentActivity).findViewById<MultipleStatusView>(R.id.multiple_status_view).showNoNetwork()
    }

    override fun showMessage(message: String) {
        Toast.makeText(ourActivity, message, Toast.LENGTH_SHORT).show()
    }

    override fun launchActivity(intent: Intent) {
        // Starts the activity through ArmsUtils rather than through this fragment's own
        // startActivity, which the row click above uses.
        ArmsUtils.startActivity(intent)
    }

    companion object Factory {
        /**
         * Puts status in the arguments, which is how the tab code is passed in and kept when the
         * fragment is recreated.
         */
        fun newInstance(status: String) =
                SettleCommissionWaitListFragment().apply {
                    arguments = Bundle().apply { putString(ApiSigner.STATUS, status) }
                }
    }
}
