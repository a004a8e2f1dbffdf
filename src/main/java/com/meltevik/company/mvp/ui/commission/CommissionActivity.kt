/*
 * Shows three commission list tabs and runs the commission application through a chain of dialogs.
 * The mode field records the selected tab. The menu action collects the bdid of each selected item
 * from that tab's fragment and calls the presenter's preSubmitCommission. The contract's view
 * callbacks then take over: showPreSubmit lets the user confirm a settlement type and calls
 * submitCommission, and showSubmitResult reports the outcome and reloads the tab named by mode.
 * The three list fragments are kept in fields so the activity can read their selections and reload
 * them.
 */
package com.meltevik.company.mvp.ui.commission

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.meltevik.company.CompanyApplication
import com.meltevik.company.R
import com.meltevik.company.app.GlobalConfiguration
import com.meltevik.company.app.util.ApiSigner
import com.meltevik.company.di.component.CommissionComponent
import com.meltevik.company.di.provider.CommissionNewPresenter
import com.meltevik.company.mvp.contract.PreSubmitContract
import com.meltevik.company.mvp.model.entity.PreSubmitBean
import com.meltevik.company.mvp.presenter.CommissionPresenter
import com.meltevik.company.mvp.ui.BaseActivity
import com.meltevik.company.mvp.ui.activity.WebActivity
import com.meltevik.company.mvp.ui.adapter.TabPagerAdapter
import com.meltevik.company.utils.analytics.AnalyticsTracker
import com.google.android.material.tabs.TabLayout
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.rey.material.app.DialogFragment
import com.rey.material.app.SimpleDialog
import com.dortefen.wmda.autobury.WmdaAgent
import kotlinx.android.synthetic.main.activity_commission.*

class CommissionActivity : BaseActivity<CommissionPresenter>(), PreSubmitContract.PreSubmitView {


    // Tab labels in page order. Their count sets the pager's offscreen limit, and positions 0, 1
    // and 2 line up with the modes set in onTabSelected.
    private val tabTitles = arrayOf("可快结", "可结佣", "待结佣")
    // Pages for the pager adapter, added in initData in the same order as tabTitles.
    private val fragments = ArrayList<Fragment>()
    // Direct references to each tab's fragment, used to read the checked items and to reload
    // whichever list mode names after a submit.
    private var advanceFragment: CommissionListFragment? = null
    private var normalFragment: CommissionListFragment? = null
    private var waitFragment: CommissionListFragment? = null
    // Current tab as "advance", "normal" or "wait". It starts at "advance" to match page 0 and
    // only onTabSelected changes it; the dialogs and the menu action all branch on it.
    private var mode = "advance"
    // Value of the "msgType" extra. "advance" or "normal" opens that tab at start; an empty or
    // other value leaves page 0.
    private var messageType = ""

    // selectMode "normal" gives a plain notice whose text depends on the current tab, and any
    // other selectMode gives the invoice-amount notice. Both dialogs are non-cancellable, so their
    // button is the only way to close them and reload the list.
    override fun showSubmitResult(ticketPrice: String, selectMode: String) {
        if (selectMode == "normal") {
            // On the normal tab the notice gives the payout schedule. From another tab, for
            // example picking normal on the advance tab, it tells the user to reapply from the
            // settleable list later.
            val content = if (mode == "normal") {
                "云帆财务将在收到发票且信息审核无误后，于当月25日结佣，请耐心等待!"
            } else {
                "请您收到开发商回款消息后，在可结佣列表重新申请结佣!"
            }
            AlertDialog.Builder(ourActivity)
                .setTitle("提示")
                .setMessage(content)
                .setCancelable(false)
                .setPositiveButton("确定", object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface?, which: Int) {

                        // The click is reported to the analytics agent before the dialog's own
                        // action runs.
                        WmdaAgent.onDialogClick(dialog, which)
                        // Only the tab that was active for the request is reloaded, so the
                        // submitted items drop out of its list.
                        when (mode) {
                            "advance" -> advanceFragment?.reloadData()
                            "normal" -> normalFragment?.reloadData()
                            "wait" -> waitFragment?.reloadData()
                        }
                    }
                })
                .create().show()
        } else {
            AlertDialog.Builder(ourActivity)
                .setTitle("发票金额：$ticketPrice" + "元")
                .setMessage("云帆财务将在收到发票且信息审核无误后3个工作日内结佣!")
                .setCancelable(false).setPositiveButton("确定", object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface?, which: Int) {

                        WmdaAgent.onDialogClick(dialog, which)
                        when (mode) {
                            "advance" -> advanceFragment?.reloadData()
                            "normal" -> normalFragment?.reloadData()
                            "wait" -> waitFragment?.reloadData()
                        }
                        // After the reload, the invoice information web page opens; its URL
                        // carries the user's city_id and goes through
                        // GlobalConfiguration.serverUrl.
                        startActivity(Intent(ourActivity, WebActivity::class.java).apply {
                            putExtra("WEB_TITLE", "开票信息")
                            putExtra("WEB_URL", GlobalConfiguration.serverUrl("https://broker.example/service/v1/app/distributor/buildings/invoice?city_id=${CompanyApplication.instance.userModel?.new?.city_id}"))
                        })
                    }
                })
                .create().show()
        }

    }


    // The details string is passed unchanged to submitCommission. The advance tab offers a choice
    // of two settlement types, the normal tab asks for one confirmation and sends an empty mode,
    // and the wait tab asks to switch to advance.
    override fun showPreSubmit(preSubmitBean: PreSubmitBean, details: String) {
        when (mode) {
            "advance" -> {
                // Only the exact string "0" hides the step line. Any other value, for example
                // "150", adds a second line with 150 after the amount.
                val advanceStep = if (preSubmitBean.advance_step == "0") {
                    ""
                } else {
                    "\n含跳点佣金：${preSubmitBean.advance_step}元"
                }
                val normalStep = if (preSubmitBean.normal_step == "0") {
                    ""
                } else {
                    "\n含跳点佣金：${preSubmitBean.normal_step}元"
                }
                // default_brokerage_mode "0" lists advance first and any other value lists normal
                // first. Index 0 therefore means advance for "0" and normal otherwise, and both
                // dialogs below repeat this mapping.
                val content = if (preSubmitBean.default_brokerage_mode == "0") {
                    arrayOf("提前结佣：${preSubmitBean.advance_amount}元$advanceStep", "正常结佣：${preSubmitBean.normal_amount}元$normalStep")
                } else {
                    arrayOf("正常结佣：${preSubmitBean.normal_amount}元$normalStep", "提前结佣：${preSubmitBean.advance_amount}元$advanceStep")
                }
                // Single-choice list with index 0 preselected. Confirming only opens a second
                // warning dialog; nothing is submitted at this step.
                val simpleDialog = object : SimpleDialog.Builder(R.style.SimpleDialogLight) {
                    override fun onPositiveActionClicked(fragment: DialogFragment?) {
                        super.onPositiveActionClicked(fragment)

                        // Example: with default_brokerage_mode "1", index 0 is the normal option,
                        // so the milder text appears. Picking advance in either order shows the
                        // warning that the commission may shrink and the choice is final.
                        val content = if (getSelectedIndex() == 0) {
                            if (preSubmitBean.default_brokerage_mode == "0") {
                                "您选择的“提前结佣”方式可能会使您的佣金减少！" +
                                        "确定要选择“提前结佣”吗？确定后将无法修改。"
                            } else {
                                "确定要选择“正常结佣”吗？" +
                                        "确定后可在待结佣列表重新申请为“提前结佣”。"
                            }
                        } else {
                            if (preSubmitBean.default_brokerage_mode == "0") {
                                "确定要选择“正常结佣”吗？" +
                                        "确定后可在待结佣列表重新申请为“提前结佣”。"
                            } else {
                                "您选择的“提前结佣”方式可能会使您的佣金减少！" +
                                        "确定要选择“提前结佣”吗？确定后将无法修改。"
                            }
                        }
                        // Custom coloured title view; the same setup is repeated for each
                        // confirmation dialog.
                        val tv = TextView(ourActivity)
                        tv.text = "重要提示"
                        tv.setTextColor(resources.getColor(R.color.colorPrimary))
                        tv.textSize = 18F
                        tv.setPadding(30, 30, 30, 10)
                        AlertDialog.Builder(ourActivity)
                            .setCustomTitle(tv)
                            .setMessage(content)
                            .setCancelable(false)
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", object : DialogInterface.OnClickListener {
                                override fun onClick(dialog: DialogInterface?, which: Int) {

                                    WmdaAgent.onDialogClick(dialog, which)
                                    // getSelectedIndex is read again at click time, so the amount
                                    // and mode sent match the option shown at that index. A null
                                    // amount is sent as an empty string.
                                    if (getSelectedIndex() == 0) {
                                        if (preSubmitBean.default_brokerage_mode == "0") {
                                            //提前
                                            presenter?.submitCommission(preSubmitBean.advance_amount
                                                    ?: "", details, "advance")
                                        } else {
                                            //正常
                                            presenter?.submitCommission(preSubmitBean.normal_amount
                                                    ?: "", details, "normal")
                                        }
                                    } else {
                                        if (preSubmitBean.default_brokerage_mode == "0") {
                                            //正常
                                            presenter?.submitCommission(preSubmitBean.normal_amount
                                                    ?: "", details, "normal")
                                        } else {
                                            //提前
                                            presenter?.submitCommission(preSubmitBean.advance_amount
                                                    ?: "", details, "advance")
                                        }
                                    }
                                }
                            })
                            .create().show()
                    }

                    // Cancelling the choice only runs the base handling, so no request is sent.
                    override fun onNegativeActionClicked(fragment: DialogFragment?) {
                        super.onNegativeActionClicked(fragment)
                    }
                }.items(content, 0).title("请选择结佣类型").positiveAction("确认").negativeAction("取消")
                DialogFragment.newInstance(simpleDialog).show(supportFragmentManager, null)
            }
            "normal" -> {
                val tv = TextView(ourActivity)
                tv.text = "重要提示"
                tv.setTextColor(resources.getColor(R.color.colorPrimary))
                tv.textSize = 18F
                tv.setPadding(30, 30, 30, 10)
                // Unlike the other confirmations this dialog stays cancellable. It sends the
                // normal amount with an empty mode string rather than "normal".
                AlertDialog.Builder(ourActivity)
                    .setCustomTitle(tv)
                    .setMessage("确认要申请结佣吗？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface?, which: Int) {

                            WmdaAgent.onDialogClick(dialog, which)
                            presenter?.submitCommission(preSubmitBean.normal_amount
                                    ?: "", details, "")
                        }
                    })
                    .create().show()
            }
            "wait" -> {
                val tv = TextView(ourActivity)
                tv.text = "重要提示"
                tv.setTextColor(resources.getColor(R.color.colorPrimary))
                tv.textSize = 18F
                tv.setPadding(30, 30, 30, 10)
                // Re-applying from the wait tab always sends the advance amount with mode
                // "advance", matching the warning that the change cannot be undone.
                AlertDialog.Builder(ourActivity)
                    .setCustomTitle(tv)
                    .setMessage("该操作可能会使您的佣金减少！确定要重新申请为“提前结佣”吗？确定后将无法修改。")
                    .setCancelable(false)
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface?, which: Int) {

                            WmdaAgent.onDialogClick(dialog, which)
                            presenter?.submitCommission(preSubmitBean.advance_amount
                                    ?: "", details, "advance")
                        }
                    })
                    .create().show()
            }
        }
    }


    override fun hideLoading() {
        // The loading dialog itself is managed by the base activity.
        hideLoadingDialog()

    }

    // Builds the injection component with this activity passed to CommissionNewPresenter as the
    // view, then injects the presenter.
    override fun setupActivityComponent(appComponent: AppComponent) {
        CommissionComponent
            .builder()
            .appComponent(appComponent)
            .commissionModule(CommissionNewPresenter(this))
            .build()
            .inject(this)
    }

    // The order of steps matters here. The fragments are built before the adapter, and the tab
    // listeners are attached before the starting page is set, so a jump to page 1 goes through
    // onTabSelected and sets mode to "normal".
    override fun initData(savedInstanceState: Bundle?) {
        setTitle("申请结佣")
        intent.extras?.let { bundle ->
            messageType = bundle.getString("msgType", "")
        }
        advanceFragment = CommissionListFragment().apply {
            val bundle = Bundle()
            // Each fragment gets its list kind under the key returned by ApiSigner.modeKey(); the
            // strings are the same values mode uses.
            bundle.putString(ApiSigner.modeKey(), "advance")
            arguments = bundle
        }
        advanceFragment?.let {
            fragments.add(it)
        }

        normalFragment = CommissionListFragment().apply {
            val bundle = Bundle()
            bundle.putString(ApiSigner.modeKey(), "normal")
            arguments = bundle
        }
        normalFragment?.let {
            fragments.add(it)
        }

        waitFragment = CommissionListFragment().apply {
            val bundle = Bundle()
            bundle.putString(ApiSigner.modeKey(), "wait")
            arguments = bundle
        }
        waitFragment?.let {
            fragments.add(it)
        }


        // A limit of 3 keeps every page alive, so each fragment reference stays attached while
        // another tab is shown and its selection can still be read.
        view_pager_commission.offscreenPageLimit = tabTitles.size
        view_pager_commission.adapter = TabPagerAdapter(ourActivity.supportFragmentManager, fragments, tabTitles)
        tab_layout_commission.setupWithViewPager(view_pager_commission)
        tab_layout_commission.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            // Keeps the pager in step with tab taps and maps the position to mode. A position
            // outside 0 to 2 leaves mode unchanged.
            override fun onTabSelected(tab: TabLayout.Tab) {

                view_pager_commission.currentItem = tab.position
                when {
                    tab.position == 0 -> {
                        mode = "advance"
                    }
                    tab.position == 1 -> {
                        mode = "normal"
                    }
                    tab.position == 2 -> {
                        mode = "wait"
                    }
                }

            }
        })
        // Forwards page swipes to the tab strip, so swiping also reaches onTabSelected and updates
        // mode.
        view_pager_commission.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tab_layout_commission))
        if (!TextUtils.isEmpty(messageType)) {
            if (TextUtils.equals(messageType, "advance")) {
                // Page 0 is already showing, so this leaves mode at its starting value "advance".
                view_pager_commission.currentItem = 0
            } else if (TextUtils.equals(messageType, "normal")) {
                view_pager_commission.currentItem = 1
            }

        }

    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_commission
    }

    // Inflates the menu that holds the apply action handled below.
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.orgadmin_menu_comission, menu)
        return true
    }

    // Each selected bdid is prepended with a comma, so the order is reversed. Example: items "12"
    // then "34" give "12," and then "34,12,", and the substring sends "34,12".
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId == R.id.menu_jy) {
            var projectId = ""
            when (mode) {
                "advance" -> {
                    advanceFragment?.getCommissionList()?.forEach {
                        projectId = it.bdid + "," + projectId
                    }
                }
                "normal" -> {
                    normalFragment?.getCommissionList()?.forEach {
                        projectId = it.bdid + "," + projectId
                    }

                }
                "wait" -> {
                    waitFragment?.getCommissionList()?.forEach {
                        projectId = it.bdid + "," + projectId
                    }

                }
            }
            // With nothing selected, a toast is shown and the presenter is never called.
            if (projectId.isEmpty()) {
                showMessage("请选择需要结佣的项目")
                return super.onOptionsItemSelected(item)
            }
            // Items on the wait list are reapplied as advance, so "wait" is sent as "advance"; the
            // other tabs send their own mode.
            val brokerageMode = if (mode == "wait") {
                "advance"
            } else {
                mode
            }
            // Drops the trailing comma; projectId is non-empty here, so the substring end is never
            // negative.
            presenter?.preSubmitCommission(projectId.substring(0, projectId.length - 1), brokerageMode)

        }

        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Sends an analytics event each time the screen returns to the foreground.
        AnalyticsTracker.track(3L)
    }

    // Messages from the presenter and the empty-selection notice appear as short toasts.
    override fun showMessage(message: String) {
        Toast.makeText(ourActivity, message, Toast.LENGTH_SHORT).show()
    }

    override fun launchActivity(intent: Intent) {
        // Activity launches requested through the view contract go through ArmsUtils instead of
        // this activity's own startActivity.
        ArmsUtils.startActivity(intent)
    }

    // Lets the presenter close the screen through the view contract.
    override fun killMyself() {
        finish()
    }
}
