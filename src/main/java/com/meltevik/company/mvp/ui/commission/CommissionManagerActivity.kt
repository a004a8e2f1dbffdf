/*
 * Shows the commission management home screen: a two-column grid of four fixed menu entries, each
 * opening another screen, plus volume and commission figures from the presenter. initData builds
 * the menu list and adapter and asks for the index data. showCommissionIndex then fills the title,
 * the two figures and the message entry's dot. A pull to refresh and any RefreshValue event both
 * run loadCommissionIndex again. When the settlement city info says the city is open, a bottom
 * note with the opening date and a toolbar action leading to CommissionManageActivity are added.
 */
package com.meltevik.company.mvp.ui.commission

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.meltevik.company.CompanyApplication
import com.meltevik.company.R
import com.meltevik.company.app.util.ApiSigner
import com.meltevik.company.di.component.DaggerCommissionManagerComponent
import com.meltevik.company.mvp.contract.CommissionIndexContract
import com.meltevik.company.mvp.model.entity.MainModelEntity
import com.meltevik.company.mvp.model.entity.OrgCommissionIndexEntity
import com.meltevik.company.mvp.presenter.CommissionManagerNewPresenter
import com.meltevik.company.mvp.ui.BaseActivity
import com.meltevik.company.mvp.ui.activity.MessageListActivity
import com.meltevik.company.mvp.ui.adapter.MainAdapter
import com.meltevik.company.mvp.ui.widget.GridSpaceItemDecoration
import com.meltevik.company.reconsitution.event.RefreshValue
import com.meltevik.company.reconsitution.mvp.ui.commission.CommissionManageActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import kotlinx.android.synthetic.main.activity_commission_manager_new.*
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class CommissionManagerActivity : BaseActivity<CommissionManagerNewPresenter>(),
        SwipeRefreshLayout.OnRefreshListener, CommissionIndexContract.CommissionIndexView {

    private var commissionIndex: OrgCommissionIndexEntity? = null
    private var menuItems: MutableList<MainModelEntity>? = null
    private var adapter: MainAdapter? = null

    override fun onRefresh() {
        // The spinner is cleared 500 ms later by stopRefreshing, whether or not this load has
        // finished by then.
        presenter?.loadCommissionIndex()
        stopRefreshing()
    }

    /**
     * Position 3 is the message entry added in initData. Only its dot takes the value from the
     * index data, and only that cell is redrawn.
     */
    override fun showCommissionIndex(data: OrgCommissionIndexEntity) {
        commissionIndex = data
        setTitle(data.cooperation_way)
        tv_deal_count.text = data.vol
        tv_over_comission.text = data.com
        // menuItems and adapter are only assigned in initData, so the !! here needs initData to
        // have built them first.
        menuItems!![3].dot = data.dot
        adapter!!.updateItem(3, menuItems!![3])
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerCommissionManagerComponent
                .builder()
                .appComponent(appComponent)
                .commissionManagerModule(com.meltevik.company.di.provider.CommissionManagerNewPresenter(this))
                .build()
                .inject(this)
    }

    override fun initData(bundle: Bundle?) {
        showLoadingDialog()

        // Null city info, or a null city_is_open, counts as not open.
        if (CompanyApplication.instance.jieSuanCityInfo?.city_is_open ?: false) {
            tvBottomShowDate.visibility = View.VISIBLE
            // city_opened_at must be in yyyy-MM-dd form, or parse throws. The month and day are
            // then shown as MM月dd日 in front of the hint text.
            val openTime: Date = SimpleDateFormat("yyyy-MM-dd").parse(CompanyApplication.instance.jieSuanCityInfo?.city_opened_at)
            tvBottomShowDate.text = SimpleDateFormat("MM月dd日").format(openTime) + "后报备的订单请单击右上角【进入新版本】进行结佣申请"
        }

        // The menu list and adapter are created below this call, and showCommissionIndex reads
        // both of them.
        presenter?.loadCommissionIndex()
        swipe_refresh_main.setColorSchemeResources(R.color.red_eb, R.color.white, R.color.red_eb, R.color.red_eb)
        swipe_refresh_main.setOnRefreshListener(this)
        // Two columns, so the four entries form a two-by-two grid.
        tv_commission_recycler.layoutManager = StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL)

        menuItems = ArrayList()

        // Each id equals the entry's position in the list and the branch chosen in the click
        // handler below. Entry 3 is also the one whose dot showCommissionIndex updates.
        var commissionModel = MainModelEntity()
        commissionModel.id = 0
        commissionModel.dot = "0"
        commissionModel.itemName = "申请结佣"
        commissionModel.imgRes = R.mipmap.orgadmin_apply_commisson
        menuItems!!.add(commissionModel)

        val ticketModel = MainModelEntity()
        ticketModel.id = 1
        ticketModel.dot = "0"
        ticketModel.itemName = "上传发票"
        ticketModel.imgRes = R.mipmap.orgadmin_upload_ticket
        menuItems!!.add(ticketModel)

        val overCommissionModel = MainModelEntity()
        overCommissionModel.id = 2
        overCommissionModel.dot = "0"
        overCommissionModel.itemName = "已结佣金"
        overCommissionModel.imgRes = R.mipmap.orgadmin_over_commission
        menuItems!!.add(overCommissionModel)

        val messageModel = MainModelEntity()
        messageModel.id = 3
        messageModel.dot = "0"
        messageModel.itemName = "系统消息"
        messageModel.imgRes = R.mipmap.orgadmin_system_msg
        menuItems!!.add(messageModel)

        adapter = MainAdapter(menuItems as ArrayList<MainModelEntity>)
        tv_commission_recycler.adapter = adapter
        // The gap between grid cells is 5 dp, converted to pixels.
        tv_commission_recycler.addItemDecoration(
                GridSpaceItemDecoration(ApiSigner.dip2px(this, 5f)))
        tv_commission_recycler.addOnItemTouchListener(object : OnItemChildClickListener() {
            override fun onSimpleItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The branch is chosen by the entry's id, not by the position itself; the two
                // match because of the order the entries were added in.
                when (menuItems!![position].id) {
                    0 -> {
                        startActivity(Intent(ourActivity, CommissionActivity::class.java))
                    }
                    1 -> {
                        startActivity(Intent(ourActivity, TicketActivity::class.java))
                    }
                    2 -> {
                        startActivity(Intent(ourActivity, PayCommissionActivity::class.java))
                    }
                    3 -> {
                        // The message list is opened with isSky set to false.
                        startActivity(Intent(ourActivity, MessageListActivity::class.java).putExtra("isSky", false))
                    }
                }
            }
        })
    }

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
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

    override fun initView(bundle: Bundle?): Int {
        return R.layout.activity_commission_manager_new
    }

    protected fun stopRefreshing() {
        // The view reference is checked for null, and a reset is only posted while the spinner is
        // showing; the 500 ms delay keeps it visible briefly.
        if (swipe_refresh_main != null && swipe_refresh_main.isRefreshing) {
            swipe_refresh_main.postDelayed(object : Runnable {
                override fun run() {
                    swipe_refresh_main.isRefreshing = false
                }
            }, 500)
        }
    }

    /**
     * The event is delivered on the main thread. Any RefreshValue reloads the whole index, which
     * also refreshes the message dot.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    fun refreshMessageRedDot(messageRefreshEvent: RefreshValue) {
        presenter?.loadCommissionIndex()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // This is the same open-city check as in initData, so the toolbar action and the bottom
        // note appear together.
        if (CompanyApplication.instance.jieSuanCityInfo?.city_is_open == true) {
            menuInflater.inflate(R.menu.menu_go_new_version, menu)
            // This takes the first item of menu_go_new_version and gives it a bold text view as
            // its action view, so taps go to the text view's listener.
            val menuItem = menu!!.getItem(0)
            val tvEntrust = TextView(ourActivity)
            tvEntrust.setTextColor(ContextCompat.getColor(ourActivity, R.color.color_000000))
            tvEntrust.text = "进入新版本"
            tvEntrust.setPadding(
                    ApiSigner.dip2px(ourActivity, 16f),
                    ApiSigner.dip2px(ourActivity, 10f),
                    ApiSigner.dip2px(ourActivity, 16f),
                    ApiSigner.dip2px(ourActivity, 10f))
            tvEntrust.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            tvEntrust.textSize = 16f
            menuItem.actionView = tvEntrust
            tvEntrust.setOnClickListener {
                startActivity(Intent(ourActivity, CommissionManageActivity::class.java))
                // This screen is finished after CommissionManageActivity starts, so going back
                // does not return here.
                killMyself()
            }
        }
        return super.onCreateOptionsMenu(menu)
    }
}
