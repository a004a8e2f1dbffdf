/*
 * Shows a commission management home screen: a header with the user's cooperation type and monthly
 * deal figures above a two-column grid of icons that each open another commission screen. initData
 * sets up the list once and then calls onUiReady. That call starts loading and fires two presenter
 * requests. The answers come back through showMonthlyPerformance, which fills the header and ends
 * the refresh, and showMonthlyError, which puts a count badge on one icon. When the settlement
 * city is open, a footer note and a toolbar action point the user to the other version of the
 * screen.
 */
package com.meltevik.company.reconsitution.mvp.ui.commission

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.meltevik.company.CompanyApplication
import com.meltevik.company.R
import com.meltevik.company.app.util.ApiSigner
import com.meltevik.company.mvp.model.entity.getCooperationType
import com.meltevik.company.mvp.ui.activity.MessageListActivity
import com.meltevik.company.mvp.ui.commission.CommissionManagerActivity
import com.meltevik.company.reconsitution.component.DaggerCommissionManageComponent
import com.meltevik.company.reconsitution.module.CommissionManageModule
import com.meltevik.company.reconsitution.mvp.contract.MonthlyPerformanceContract
import com.meltevik.company.reconsitution.mvp.model.entity.CommissionManageIcon
import com.meltevik.company.reconsitution.mvp.model.entity.CompanyMonthlyPerformance
import com.meltevik.company.reconsitution.mvp.presenter.CommissionManagePresenter
import com.meltevik.company.reconsitution.mvp.ui.adapter.CommissionManageAdapter
import com.meltevik.company.reconsitution.mvp.ui.base.BaseListActivity
import com.meltevik.company.utils.analytics.AnalyticsTracker
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.dortefen.wmda.autobury.WmdaAgent

import java.text.SimpleDateFormat

class CommissionManageActivity : BaseListActivity<CommissionManageIcon, CommissionManagePresenter>(), MonthlyPerformanceContract.MonthlyPerformanceView {

    /**
     * The header is inflated in initData and added to the adapter, and the three text fields below
     * are found inside it. The presenter callbacks then write to those fields.
     */
    private lateinit var headView: View

    private lateinit var tvHeadCommissionManage: TextView

    private lateinit var tvHeadDealAmount: TextView

    private lateinit var tvHeadDealCommission: TextView

    /**
     * The lateinit adapter is set only when the presenter returns icons. The click handler and
     * showMonthlyError read it directly.
     */
    private lateinit var commissionManageAdapter: CommissionManageAdapter

    override fun setupActivityComponent(appComponent: AppComponent) {

        DaggerCommissionManageComponent
                .builder()
                .appComponent(appComponent)
                .commissionManageModule(CommissionManageModule(this))
                .build().inject(this)
    }

    override fun initViews() {

    }

    /**
     * Returns 0 as the layout resource. This class supplies no layout of its own.
     */
    override fun initView(savedInstanceState: Bundle?): Int = 0

    @SuppressLint("SimpleDateFormat")
    override fun initData(savedInstanceState: Bundle?) {
        // Called before refreshLayout, recyclerView and adapter from the base list class are used
        // below.
        super.initData(savedInstanceState)
        setTitle(CompanyApplication.instance.userModel?.new?.distributor_name ?: "")
        findViewById<View>(R.id.vToolbarDivider).visibility = View.GONE

        // The grid is a fixed set of icons, so only pull-to-refresh stays enabled.
        refreshLayout.setEnableLoadMore(false)

        if (CompanyApplication.instance.jieSuanCityInfo?.city_is_open == true) {
            bottomTextView.visibility = View.VISIBLE
            val dateSDF = SimpleDateFormat("yyyy-MM-dd")
            // The open date is parsed as year-month-day and shown again as month and day only.
            val data = dateSDF.parse(CompanyApplication.instance.jieSuanCityInfo?.city_opened_at)
            bottomTextView.text = SimpleDateFormat("MM月dd日").format(data) + "后报备的订单请单击右上角【进入新版本】进行结佣申请"
        } else {
            bottomTextView.visibility = View.GONE
        }
        // Inflated with no parent, so the header is not attached until addHeaderView.
        headView = LayoutInflater.from(getOurActivity()).inflate(R.layout.head_commission_manage, null, false)

        tvHeadCommissionManage = headView.findViewById(R.id.tvHeadCommissionManage)
        tvHeadDealAmount = headView.findViewById(R.id.tvHeadDealAmount)
        tvHeadDealCommission = headView.findViewById(R.id.tvHeadDealCommission)
        tvHeadCommissionManage.text = CompanyApplication.instance.userModel?.getCooperationType()

        // Builds the adapter only when none is attached yet, so the icons and header are added at
        // most once.
        if (adapter == null) {
            presenter?.buildManageIcons("0")?.let {
                commissionManageAdapter = CommissionManageAdapter(it)
                commissionManageAdapter.addHeaderView(headView)
                attachAdapter(commissionManageAdapter)
            }
        }
        // Starts the first load right away, without waiting for a pull.
        onUiReady()
        recyclerView.setPadding(ApiSigner.dip2px(getOurActivity(), 15.0F), 0, ApiSigner.dip2px(getOurActivity(), 15.0F), 0)

        // Two columns, scrolling vertically, with 15dp of side padding set just above.
        recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

        recyclerView.setBackgroundColor(ContextCompat.getColor(getOurActivity(), R.color.white))

        recyclerView.addOnItemTouchListener(object : OnItemChildClickListener() {

            override fun onSimpleItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Each child click is routed by the icon's display label, so these strings must
                // match the labels the presenter builds. A label not listed here does nothing.
                when (commissionManageAdapter.data[position].itemName) {
                    "上传发票" -> {
                        startActivity(Intent(getOurActivity(), UploadInvoicesActivity::class.java))
                    }
                    "系统消息" -> {
                        startActivity(Intent(getOurActivity(), MessageListActivity::class.java).putExtra("isSky", true))
                    }
                    "申请结佣" -> {
                        startActivity(Intent(getOurActivity(), SettleCommissionActivity::class.java))
                    }
                    "已结佣金" -> {
                        startActivity(Intent(getOurActivity(), CompleteCommissionActivity::class.java))
                    }
                }
            }
        })
    }

    override fun onUiReady() {

        // The loading dialog is opened here, and both requests are then sent one after the other
        // without waiting for each other.
        showLoading()
        presenter?.requestNewUnReadNews()
        presenter?.requestCompanyMonthlyPerformance()
    }

    override fun showMonthlyPerformance(monthlyPerformance: CompanyMonthlyPerformance) {
        // The header shows both figures exactly as the server sends them, with no formatting.
        tvHeadDealAmount.text = monthlyPerformance.deal_count
        tvHeadDealCommission.text = monthlyPerformance.commission_paid
        // The figures end the refresh, so that a later pull can start.
        finishRefreshing()
    }

    override fun showMonthlyError(count: String) {
        // Index 3 is a fixed slot in the icon list, so the icon order from buildManageIcons must
        // keep the badge icon fourth and the list must hold at least four items; the adapter's
        // positions count the header first.
        commissionManageAdapter.data[3].dot = count
        // With one header view, the fourth icon is redrawn at adapter position 3 + 1 = 4.
        commissionManageAdapter.notifyItemChanged(3 + commissionManageAdapter.headerLayoutCount)
    }

    override fun showMessage(message: String) {
        Toast.makeText(getOurActivity(), message, Toast.LENGTH_SHORT).show()
    }

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun hideLoading() {
        // Unlike the detail screen, this screen hides loading with hideLoadingDialog.
        hideLoadingDialog()
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Sends a fixed tracking event each time the screen comes to the front, not only on its
        // first start.
        AnalyticsTracker.track(3L)
    }

    @SuppressLint("ResourceAsColor")
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The toolbar action appears only when the settlement city is open, the same condition
        // that shows the footer note.
        if (CompanyApplication.instance.jieSuanCityInfo?.city_is_open == true) {
            menuInflater.inflate(R.menu.menu_go_new_version, menu)
            // The first item of the inflated menu gets a custom bold text view as its action view,
            // replacing its default look.
            val menuItem = menu!!.getItem(0)
            val textView = TextView(getOurActivity())
            textView.setTextColor(ContextCompat.getColor(getOurActivity(), R.color.color_000000))
            textView.text = "进入旧版本"
            // The text view gets 16dp of padding on each side and 10dp on the top and bottom.
            val paddingHLeft = ApiSigner.dip2px(getOurActivity(), 16.0F)
            val paddingVTop = ApiSigner.dip2px(getOurActivity(), 10.0F)
            val paddingHRight = ApiSigner.dip2px(getOurActivity(), 16.0F)
            val paddingVBottom = ApiSigner.dip2px(getOurActivity(), 10.0F)
            textView.setPadding(paddingHLeft, paddingVTop, paddingHRight, paddingVBottom)
            textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            textView.textSize = 16F
            menuItem.actionView = textView
            textView.setOnClickListener {
                WmdaAgent.onViewClick(it)

                // Opens the other management screen and finishes this one, so Back does not return
                // here.
                startActivity(Intent(getOurActivity(), CommissionManagerActivity::class.java))
                killMyself()

            }
        }

        // The base class's result is returned whether or not the custom item was added.
        return super.onCreateOptionsMenu(menu)
    }
}
