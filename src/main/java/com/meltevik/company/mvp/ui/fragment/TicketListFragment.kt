/*
 * Shows one paged list of invoice tickets for the status key passed in its arguments, loaded
 * through TicketListNewPresenter and drawn by TicketAdapter. onUiReady reads the status and
 * requests a page, and showOrgTicketList creates the adapter once and then hands later pages to
 * updateData. setData adds item spacing and a tap handler that opens TicketDetailActivity with
 * request code 0. On the upload and reject lists, the user's balance_status can instead block the
 * upload with a dialog. The list reloads when a detail screen returns an Intent or when a
 * ResultParams event arrives.
 */
package com.meltevik.company.mvp.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.meltevik.company.CompanyApplication
import com.meltevik.company.R
import com.meltevik.company.app.util.ApiSigner
import com.meltevik.company.di.component.DaggerOrgTicketComponent
import com.meltevik.company.mvp.contract.OrgTicketContract
import com.meltevik.company.mvp.model.entity.OrgTicketEntity
import com.meltevik.company.mvp.presenter.TicketListNewPresenter
import com.meltevik.company.mvp.ui.ArmBaseSwipeRecyclerFragment
import com.meltevik.company.mvp.ui.adapter.TicketAdapter
import com.meltevik.company.mvp.ui.commission.TicketDetailActivity
import com.meltevik.company.mvp.ui.orgadmin.user.OrgInfoEditActivity
import com.meltevik.company.mvp.ui.widget.SpaceItemDecoration
import com.meltevik.company.params.ResultParams
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.dortefen.wmda.autobury.WmdaAgent
import kotlinx.android.synthetic.main.fragment_ticket_list.*
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class TicketListFragment : ArmBaseSwipeRecyclerFragment<OrgTicketEntity, TicketListNewPresenter>(),
        OrgTicketContract.OrgTicketView {
    companion object

    /**
     * Stays empty until onUiReady. TicketAdapter receives whatever value it holds when the first
     * page arrives, and the tap handler reads it on every click.
     */
    private var status = ""

    override fun showOrgTicketList(data: List<OrgTicketEntity>) {
        // The first result builds the adapter with the current status, and later pages go to
        // updateData. The cast needs the presenter to pass an ArrayList.
        if (adapter == null) setAdapterWithEmptyView(TicketAdapter(data as ArrayList<OrgTicketEntity>, status), "暂无数据", R.mipmap.icon_reconsitution_no_data)
        else updateData(data)
    }

    override fun onUiReady() {
        // The fragment must be given arguments with ApiSigner.TITLE before onUiReady. A missing
        // bundle throws here.
        status = arguments!!.getString(ApiSigner.TITLE)
        // Requests the page in pageIndex for this status; the result comes back through
        // showOrgTicketList.
        presenter!!.getTicketList(status, pageIndex)
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        // Builds the Dagger component with this fragment as the contract view, and inject fills in
        // the presenter.
        DaggerOrgTicketComponent.builder().appComponent(appComponent)
                .orgTicketModule(com.meltevik.company.di.provider.TicketListNewPresenter(this))
                .build().inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_ticket_list, container, false)
    }

    override fun setData(data: Any?) {
        // Converts 7.5 dp to pixels for the gap between list items.
        recycler.addItemDecoration(SpaceItemDecoration(ApiSigner.dip2px(ourActivity, 7.5f)))
        recycler.addOnItemTouchListener(object : OnItemChildClickListener() {
            override fun onSimpleItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The tapped row is read from the adapter's own data by position and cast to
                // OrgTicketEntity.
                val item = adapter.data[position] as OrgTicketEntity
                val me = CompanyApplication.instance.userModel
                val balanceStatus = me?.old?.balance_status
                // The audit and approve lists, and any status other than upload or reject, go
                // straight to the detail screen with the status attached, without checking the
                // settlement state.
                if (status != "upload" && status != "reject") {
                    val intent = Intent(ourActivity, TicketDetailActivity::class.java)
                    intent.putExtra("msgId", item.baid)
                    intent.putExtra(ApiSigner.STATUS, status)
                    startActivityForResult(intent, 0)
                    return
                }
                // On the upload and reject lists, balance_status decides. "wait" only informs, and
                // "reject" offers to open OrgInfoEditActivity. null, an empty string or "pass"
                // opens the detail screen without the STATUS extra, and any other value does
                // nothing.
                when (balanceStatus) {
                    "wait" -> {
                        AlertDialog.Builder(ourActivity)
                                .setTitle("机构结算信息状态提示")
                                .setMessage("机构结算信息正在审核中，无法上传发票")
                                .setCancelable(false)
                                .setPositiveButton("我知道了") { dialog, which ->
                                    WmdaAgent.onDialogClick(dialog, which)
                                }
                                .create().show()
                    }
                    "reject" -> {
                        AlertDialog.Builder(ourActivity)
                                .setTitle("机构结算信息状态提示")
                                .setCancelable(false)
                                .setMessage("机构结算信息已被驳回，请重新修改提交")
                                .setPositiveButton("立即修改") { dialog, which ->
                                    WmdaAgent.onDialogClick(dialog, which)
                                    // Started with startActivity, not for a result, so returning
                                    // from the edit screen does not reach onActivityResult and
                                    // does not reload the list.
                                    startActivity(Intent(ourActivity, OrgInfoEditActivity::class.java))
                                }
                                .create().show()
                    }
                    null, "", "pass" -> {
                        val intent = Intent(ourActivity, TicketDetailActivity::class.java)
                        intent.putExtra("msgId", item.baid)
                        // Request code 0 matches the check in onActivityResult, so a result
                        // carrying an Intent reloads this list.
                        startActivityForResult(intent, 0)
                    }
                }
            }
        })
    }

    override fun showMessage(message: String) = Toast.makeText(ourActivity, message, Toast.LENGTH_SHORT).show()
    override fun launchActivity(intent: Intent) = ArmsUtils.startActivity(intent)
    /**
     * Any ResultParams event reloads the list on the main thread, whatever the event holds.
     */
    @Subscriber(mode = ThreadMode.MAIN) fun getUserRefreshEvent(ticketEvent: ResultParams) = reloadData()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked. A detail screen that returns any Intent triggers a reload,
        // while one that finishes without result data leaves data null and does not.
        if (data != null && 0 == requestCode) {
            reloadData()
        }
    }
}
