/*
 * Shows the orders that can be settled as a swipe-refresh list where the user ticks rows, opens
 * one order's detail, or sends every ticked order id to the submit screen. The status given to
 * newInstance is stored in the arguments and read in setData. From there it goes into every list
 * request and every detail intent. The presenter answers loadList through
 * showSettleCommissionList, which builds the adapter from the first answer and passes later
 * answers to setData3. A posted RefreshGetter reloads the list after a submit.
 */
package com.meltevik.company.reconsitution.mvp.ui.commission

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.meltevik.company.R
import com.meltevik.company.app.util.ApiSigner
import com.meltevik.company.reconsitution.component.SettleCommissionListComponent
import com.meltevik.company.reconsitution.event.RefreshGetter
import com.meltevik.company.reconsitution.module.SettleCommissionAbleListModule
import com.meltevik.company.reconsitution.mvp.contract.SettleCommissionContract
import com.meltevik.company.reconsitution.mvp.model.entity.SettleCommission
import com.meltevik.company.reconsitution.mvp.model.entity.SettleCommissionData
import com.meltevik.company.reconsitution.mvp.presenter.SettleCommissionAbleListPresenter
import com.meltevik.company.reconsitution.mvp.ui.adapter.SettleCommissionAbleAdapter
import com.meltevik.company.reconsitution.mvp.ui.base.BaseSwipeRecyclerFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.dortefen.wmda.autobury.WmdaAgent
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * 可结佣: the paged list of orders that can be settled. Rows are chosen with their check image, and
 * the bottom button opens the submit screen with the chosen order ids.
 */
class SettleCommissionAbleListFragment : BaseSwipeRecyclerFragment<SettleCommissionData, SettleCommissionAbleListPresenter>(),
        SettleCommissionContract.SettleCommissionView {
    /**
     * Read from the arguments that newInstance fills; sent with every list request.
     */
    private var status: String = ""

    /**
     * The adapter is built only from a response whose data is non-null, so if the first response
     * has null data the adapter stays null and the next response takes this branch again.
     */
    override fun showSettleCommissionList(settleCommissionList: SettleCommission) {
        statusView.showContent()
        if (adapter == null) {
            settleCommissionList.data?.let { getAdapter(SettleCommissionAbleAdapter(it), "暂无数据", R.mipmap.icon_reconsitution_no_data) }
            // The first page ends the refresh too, so that the refresh after a submit can start.
            finishLoading2()
        } else {
            // Once the adapter exists, every later response goes to setData3 instead of building a
            // new adapter.
            settleCommissionList.data?.let { setData3(it) }
        }
    }

    override fun finishLoading() {
        finishLoading2()
    }

    /**
     * The module holds this fragment as the view, and inject then fills this fragment's fields
     * from the built component.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        SettleCommissionListComponent.builder()
                .appComponent(appComponent)
                .module(SettleCommissionAbleListModule(this))
                .build()
                .inject(this)
    }

    override fun setData(value: Any?) {
        // Keeps the previous status when there are no arguments or no status key in them.
        status = arguments?.getString(ApiSigner.STATUS) ?: status
        // One listener serves both clickable children of a row: it finds the row by position in
        // the adapter's data and does nothing while there is no adapter or data.
        recyclerView.addOnItemTouchListener(object : OnItemChildClickListener() {
            override fun onSimpleItemChildClick(baseAdapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                val item = adapter?.data?.get(position) ?: return
                when (view?.id) {
                    R.id.cbItemSettleCommission -> {
                        // Ticking only flips the row's flag and redraws that one row; nothing is
                        // sent until the submit button is pressed.
                        item.isChecked = !item.isChecked
                        adapter?.notifyItemChanged(position)
                    }
                    R.id.llSettleCommissionGoNext -> {
                        // The detail screen gets the order id under BUNDLE_1 and this list's
                        // status under BUNDLE_2.
                        val intent = Intent(ourActivity, CommissionDetailActivity::class.java)
                        intent.putExtra("BUNDLE_1", item.order_id)
                        intent.putExtra("BUNDLE_2", status)
                        startActivity(intent)
                    }
                }
            }
        })
        getCommissionAbleBottom().visibility = View.VISIBLE
        getSettleSubmitButton().setOnClickListener {
            WmdaAgent.onViewClick(it)
            // The ids of the checked rows of every loaded page, in list order.
            val ids = ArrayList(adapter?.data.orEmpty().filter { row -> row.isChecked }.mapNotNull { row -> row.order_id })
            // For example, ticked rows with ids 10001 and 10007 give ["10001","10007"]. A ticked
            // row whose order_id is null is dropped, so if every ticked row lacks an id the
            // message is shown too.
            if (ids.isEmpty()) {
                showMessage("请选择结佣订单")
            } else {
                // The ids travel in a nested Bundle stored as the BUNDLE_2 extra, under BUNDLE_1
                // inside it, not as a top-level extra.
                startActivity(Intent(ourActivity, SubmitSettleCommissionActivity::class.java).putExtra("BUNDLE_2", Bundle().apply {
                    putStringArrayList("BUNDLE_1", ids)
                }))
            }
        }
    }

    override fun onUiReady() {
        presenter?.loadList(status, "", pageIndex.toString())
    }

    fun refreshList() {
        refreshLayout.autoRefresh()
    }

    /**
     * A successful submit posts this, so the settled orders leave the list.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    fun onSettleSubmitted(refreshGetter: RefreshGetter) {
        // Any other refresh value is ignored.
        if (refreshGetter.refresh == "refresh") {
            refreshLayout.autoRefresh()
        }
    }

    override fun showMessage(message: String) {
        Toast.makeText(ourActivity, message, Toast.LENGTH_SHORT).show()
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    companion object Factory {
        fun newInstance(status: String) =
                SettleCommissionAbleListFragment().apply {
                    // Android restores fragment arguments when the fragment is recreated, so
                    // setData can read the status back after recreation as well.
                    arguments = Bundle().apply { putString(ApiSigner.STATUS, status) }
                }
    }
}
