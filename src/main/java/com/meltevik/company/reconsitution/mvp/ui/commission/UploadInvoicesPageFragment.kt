/*
 * Shows one status's page of uploaded invoices in a swipe-to-refresh list, and opens a commission
 * detail screen when an item's detail area is tapped. setData reads the status type from the
 * arguments. Each load sends that type and the current page index to the presenter. The presenter
 * answers through showInvoicesList on success, finishLoading on failure, hideLoading to stop the
 * spinner and showMessage for toasts. A RefreshGetter event from the event bus can also start a
 * pull-to-refresh on tabs that have already loaded once.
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
import com.meltevik.company.reconsitution.component.DaggerUploadInvoicesPageFragmentComponent
import com.meltevik.company.reconsitution.module.UploadInvoicesPageModule
import com.meltevik.company.reconsitution.event.RefreshGetter
import com.meltevik.company.reconsitution.mvp.contract.InvoicesListContract
import com.meltevik.company.reconsitution.mvp.model.entity.UploadInvoices
import com.meltevik.company.reconsitution.mvp.model.entity.UploadInvoicesList
import com.meltevik.company.reconsitution.mvp.presenter.UploadInvoicesPagePresenter
import com.meltevik.company.reconsitution.mvp.ui.adapter.UploadInvoicesAdapter
import com.meltevik.company.reconsitution.mvp.ui.base.BaseSwipeRecyclerFragment
import com.jess.arms.di.component.AppComponent
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class UploadInvoicesPageFragment :
    BaseSwipeRecyclerFragment<UploadInvoices, UploadInvoicesPagePresenter>(),
    InvoicesListContract.InvoicesListView {

    companion object {

        /**
         * The type goes in the arguments, so it is restored if the fragment is recreated by the
         * system.
         */
        fun newInstance(type: String): UploadInvoicesPageFragment {
            val fragment = UploadInvoicesPageFragment()
            fragment.arguments = Bundle().apply { putString(ApiSigner.STATUS, type) }
            return fragment
        }

    }

    /**
     * Assigned only when the first response arrives, so reading it earlier throws.
     */
    private lateinit var mAdapter: UploadInvoicesAdapter
    /**
     * Empty until setData copies the status from the arguments, so a load made before that sends
     * an empty type.
     */
    var invoiceType: String = ""

    // Tapping an item's detail area opens the commission detail of that invoice
    override fun setData(data: Any?) {
        // If there are no arguments or no status key, the current value is kept instead of being
        // set to null.
        invoiceType = arguments?.getString(ApiSigner.STATUS) ?: invoiceType
        recyclerView.addOnItemTouchListener(object : OnItemChildClickListener() {
            override fun onSimpleItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // Only the detail area reacts; other child views of the item do nothing.
                when (view?.id) {
                    R.id.rlUploadInvoiceGoDetail
                    -> {
                        // The position indexes the adapter's data list, so the tapped row and the
                        // invoice stay matched after paging appends items.
                        val invoices = adapter!!.data[position] as UploadInvoices
                        val intent =
                            Intent(ourActivity, UploadInvoicesCommissionDetailActivity::class.java)
                        intent.putExtra("BUNDLE_1", invoices.order_no)
                        // The detail screen receives the order number and the same type that
                        // loaded this list.
                        intent.putExtra("BUNDLE_2", invoiceType)
                        startActivity(intent)
                    }
                }
            }
        })
    }

    override fun onUiReady() {
        if (isNeedRefresh) {
            // Both values go to the presenter as strings, so the page index is converted here.
            presenter?.loadInvoicesPage(invoiceType, pageIndex.toString())
        }
    }

    override fun showInvoicesList(uploadInvoicesList: UploadInvoicesList) {
        // This runs on every response, so a later page also clears any no-network state left by an
        // earlier failure.
        statusView.showContent()
        val data = uploadInvoicesList.data
        // The first response builds the adapter and sets up paging from per_page and total when
        // both are present (else the total is unknown); later responses only pass non-null data on.
        if (adapter == null) {
            mAdapter = UploadInvoicesAdapter(data ?: ArrayList())
            val perPage = uploadInvoicesList.per_page?.toInt()
            val total = uploadInvoicesList.total
            if (perPage == null || total == null) getAdapter(mAdapter, "暂无数据", R.mipmap.icon_reconsitution_no_data)
            else getAdapter(
                perPage,
                total,
                mAdapter,
                "暂无数据",
                R.mipmap.icon_reconsitution_no_data
            )
        } else {
            if (data != null) {
                // A later response with null data leaves the list as it is.
                setData3(data)
            }
        }
    }

    fun refreshData() {
        // Goes through the refresh layout, so the user sees the same refresh as a manual pull.
        refreshLayout.autoRefresh()
    }

    override fun hideLoading() {
        // Stops the loading state through the base class's finishLoading2. This is separate from
        // finishLoading, which shows the no-network view.
        finishLoading2()
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        // Builds the Dagger component with this fragment as the module's view, then injects the
        // presenter.
        DaggerUploadInvoicesPageFragmentComponent
            .builder()
            .appComponent(appComponent)
            .module(UploadInvoicesPageModule(this))
            .build()
            .inject(this)
    }

    override fun finishLoading() {
        // Replaces the list with the no-network state.
        statusView.showNoNetwork()
    }

    override fun showMessage(message: String) {
        Toast.makeText(ourActivity, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * MAIN mode delivers the event on the UI thread, which the refresh layout call needs.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    fun dealDateRefreshEvent(dealDateRefreshEvent: RefreshGetter) {//注册事件

        // Only the exact string "refresh" starts a pull-to-refresh; any other value is ignored. A
        // tab not yet opened loads nothing (onUiReady) and is left for its first opening to load.
        when (dealDateRefreshEvent.refresh) {
            "refresh" -> {
                if (isNeedRefresh) refreshLayout.autoRefresh()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
