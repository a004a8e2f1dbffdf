/*
 * Shows one paged list of UploadInvoices and opens a detail screen for a tapped item. Dagger
 * injects the presenter with this activity as its view. Once the UI is ready, the presenter is
 * asked for the list of kind "5" at the current page, and it answers through
 * showCompleteCommissionList. The first answer builds and attaches the adapter, with paging limits
 * when the response carries them, and every later answer goes to setData. A tap on an item's child
 * view starts UploadInvoicesCommissionDetailActivity with that row's order number and the same
 * "5".
 */
package com.meltevik.company.reconsitution.mvp.ui.commission

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.meltevik.company.R
import com.meltevik.company.reconsitution.component.DaggerCompleteCommissionComponent
import com.meltevik.company.reconsitution.module.CompleteCommissionModule
import com.meltevik.company.reconsitution.mvp.contract.CompleteCommissionContract
import com.meltevik.company.reconsitution.mvp.model.entity.UploadInvoices
import com.meltevik.company.reconsitution.mvp.model.entity.UploadInvoicesList
import com.meltevik.company.reconsitution.mvp.presenter.CompleteCommissionPresenter
import com.meltevik.company.reconsitution.mvp.ui.adapter.UploadInvoicesAdapter
import com.meltevik.company.reconsitution.mvp.ui.base.BaseListActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils

class CompleteCommissionActivity : BaseListActivity<UploadInvoices, CompleteCommissionPresenter>(),
    CompleteCommissionContract.CompleteCommissionView {
    /**
     * Assigned only in the first-response branch of showCompleteCommissionList; the later branch
     * checks the inherited adapter instead and never reads this field.
     */
    private lateinit var mAdapter: UploadInvoicesAdapter

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerCompleteCommissionComponent
            .builder()
            .appComponent(appComponent)
            .completeCommissionModule(CompleteCommissionModule(this))
            .build()
            .inject(this)
    }

    override fun initViews() {
        setTitle("已结佣金")
        toolbarDivider.visibility = View.GONE
        // Child-view clicks are caught on the RecyclerView itself, and the clicked row is looked
        // up through the adapter the callback receives, so this works with whichever adapter is
        // attached later.
        recyclerView.addOnItemTouchListener(object : OnItemChildClickListener() {
            override fun onSimpleItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                val item = adapter!!.data[position] as UploadInvoices
                startActivity(
                    Intent(ourActivity, UploadInvoicesCommissionDetailActivity::class.java).apply {
                        putExtra("BUNDLE_1", item.order_no)
                        // This is the same "5" that onUiReady requests, so the detail screen gets
                        // the value this list was loaded with.
                        putExtra("BUNDLE_2", "5")
                    }
                )
            }
        })
    }

    override fun onUiReady() {
        // Sends the base class's current page number as a string, and the answer arrives in
        // showCompleteCommissionList.
        presenter?.requestCommissionList(
            "5",
            page.toString()
        )
    }

    override fun showCompleteCommissionList(completeCommissionList: UploadInvoicesList) {
        if (adapter == null) {
            mAdapter =
                    UploadInvoicesAdapter(completeCommissionList.data ?: ArrayList())
            // Paging info is only applied when both values are present; else the total is unknown
            completeCommissionList.per_page?.toInt()?.let { perPage ->
                completeCommissionList.total?.let { total ->
                    attachAdapter(
                        mAdapter, "暂无数据", R.mipmap.icon_reconsitution_no_data,
                        perPage, total
                    )
                }
            } ?: attachAdapter(mAdapter, "暂无数据", R.mipmap.icon_reconsitution_no_data)
            // The first page ends the refresh too, so that later pulls and load-more can start.
            finishRefreshing()
        } else {
            // A page with null data is dropped: setData is not called and the shown list stays as
            // it was.
            completeCommissionList.data?.let {
                setData(it)
            }
        }
    }

    /**
     * Only stops the refresh indicator; no new request is sent here.
     */
    fun onReloadRequested() {
        finishRefreshing()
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
