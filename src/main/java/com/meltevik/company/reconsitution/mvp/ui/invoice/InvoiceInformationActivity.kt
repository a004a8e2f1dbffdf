/*
 * Lists the company's invoice information entries on one screen with no paging, and opens an add
 * or edit screen for them. initViews sets the title and a retry handler, turns off pull-refresh
 * and load-more, and asks the presenter for the list. It then styles the recycler and routes edit
 * taps. The presenter returns data through showInvoiceInformationList, uses a dialog for loading,
 * and calls finishLoading on failure. The toolbar item shows a bold "新增" text view that starts the
 * add flow, and a RefreshGetter "refresh" event reloads the whole list.
 */
package com.meltevik.company.reconsitution.mvp.ui.invoice

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.meltevik.company.R
import com.meltevik.company.app.util.ApiSigner
import com.meltevik.company.reconsitution.component.DaggerInvoiceInformationComponent
import com.meltevik.company.reconsitution.event.RefreshGetter
import com.meltevik.company.reconsitution.mvp.contract.InvoiceInfoListContract
import com.meltevik.company.reconsitution.mvp.model.entity.CompanyInvoiceInformation
import com.meltevik.company.reconsitution.mvp.presenter.InvoiceInformationPresenter
import com.meltevik.company.reconsitution.mvp.ui.adapter.InvoiceInformationAdapter
import com.meltevik.company.reconsitution.mvp.ui.base.BaseListActivity
import com.meltevik.company.reconsitution.mvp.ui.widget.DividerItemDecoration
import com.meltevik.company.reconsitution.module.InvoiceInformationModule
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.dortefen.wmda.autobury.WmdaAgent
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class InvoiceInformationActivity :
    BaseListActivity<CompanyInvoiceInformation, InvoiceInformationPresenter>(),
    InvoiceInfoListContract.InvoiceInfoListView {

    override fun initView(savedInstanceState: Bundle?): Int = 0

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Dagger injection that supplies the presenter; the module is given this activity as its
        // view.
        DaggerInvoiceInformationComponent.builder()
                .appComponent(appComponent)
                .module(InvoiceInformationModule(this))
                .build()
                .inject(this)
    }

    override fun initViews() {
        setTitle("机构开票信息")

        statusView.setOnRetryClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The click is passed to WmdaAgent before the retry, and the retry runs the same
                // load as the first open.
                WmdaAgent.onViewClick(view)
                onUiReady()
            }
        })
        // With both gestures off, the list reloads only through retry or the refresh event.
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadMore(false)

        onUiReady()

        recyclerView.setBackgroundColor(ContextCompat.getColor(ourActivity, R.color.banColor_F7F7F7))
        // The divider uses the same color as the recycler background, so the gaps between items
        // blend into it.
        recyclerView.addItemDecoration(DividerItemDecoration(ourActivity, 8f, 0f, R.color.banColor_F7F7F7))
        recyclerView.addOnItemTouchListener(object : OnItemChildClickListener() {
            override fun onSimpleItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // The tapped position indexes the adapter's data list to find the entry.
                val list = (adapter?.data as ArrayList<CompanyInvoiceInformation>)
                if (view?.id == R.id.tvInvoiceInformationEdit) {
                    val intent = Intent(ourActivity, AddInvoiceInformationActivity::class.java)
                    // The mode extra tells the shared screen to edit. The entry's bank_account_id
                    // goes under BUNDLE_1, while the add path sends only the mode.
                    intent.putExtra("INVOICE_INFORMATION", "INVOICE_INFORMATION_EDIT")
                    intent.putExtra("BUNDLE_1", list[position].bank_account_id)
                    ourActivity.startActivity(intent)
                }
            }
        })
    }

    override fun onUiReady() {
        // Safe-call: if the presenter has not been injected, no request is made.
        presenter?.loadInvoiceInformationList()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_go_new_version, menu)
        // Requires the inflated menu to hold at least one item; its first item gets the custom
        // view.
        val menuItem = menu!!.getItem(0)
        val view = TextView(ourActivity)
        view.setTextColor(ContextCompat.getColor(ourActivity, R.color.color_000000))
        view.text = "新增"
        // Padding is given in dp and converted to pixels by ApiSigner.dip2px: 16 horizontally and
        // 10 vertically.
        view.setPadding(
            ApiSigner.dip2px(ourActivity, 16f),
            ApiSigner.dip2px(ourActivity, 10f),
            ApiSigner.dip2px(ourActivity, 16f),
            ApiSigner.dip2px(ourActivity, 10f)
        )
        view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        view.textSize = 16f
        // With an action view set, taps reach the view's own listener rather than the menu item's
        // selection callback.
        menuItem.actionView = view
        view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                WmdaAgent.onViewClick(view)
                val intent = Intent(ourActivity, AddInvoiceInformationActivity::class.java)
                intent.putExtra("INVOICE_INFORMATION", "INVOICE_INFORMATION_ADD")
                ourActivity.startActivity(intent)
            }
        })
        return super.onCreateOptionsMenu(menu)
    }

    override fun showInvoiceInformationList(invoiceInformationList: ArrayList<CompanyInvoiceInformation>) {
        statusView.showContent()
        // The first result creates the adapter with the empty-state text and icon; later results
        // replace its data through setData.
        if (adapter == null) {
            val infoAdapter = InvoiceInformationAdapter(invoiceInformationList)
            attachAdapter(infoAdapter, "暂无数据", R.mipmap.icon_reconsitution_no_data)
        } else {
            setData(invoiceInformationList)
        }
    }

    override fun finishLoading() {
        statusView.showNoNetwork()
    }

    override fun showLoading() {
        // A dialog shows progress because the refresh layout's own indicator is disabled on this
        // screen.
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    override fun showMessage(message: String) {
        Toast.makeText(ourActivity, message, Toast.LENGTH_SHORT).show()
    }

    override fun launchActivity(intent: Intent) {
        // Screens that the presenter asks for are started through ArmsUtils.
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {
        finish()
    }

    @Subscriber(mode = ThreadMode.MAIN)
    fun dealDateRefreshEvent(dealDateRefreshEvent: RefreshGetter) {//注册事件

        when (dealDateRefreshEvent.refresh) {
            "refresh" -> {
                // Sets the base class's refreshing flag and reloads directly. Pull-refresh is off
                // here, so unlike the fragment this does not go through the refresh layout.
                this.isRefreshing = true
                onUiReady()
            }
        }
    }
}
