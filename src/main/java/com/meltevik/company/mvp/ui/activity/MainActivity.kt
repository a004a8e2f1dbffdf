/*
 * Hosts the home screen. On startup it injects its dependencies and asks the presenter for
 * version, unread, token and account data, then routes any push payload in the launching intent to
 * a target screen. The main branch depends on
 * CompanyApplication.instance.userModel?.new?.city_is_open: any value other than 1 loads account
 * data and shows balance status, while 1 loads daily performance and shows the offline count row.
 * The presenter calls back through the HomeView methods to fill counters, toggle the red dot, open
 * order-status screens or start the update flow, and showUpdate must run before
 * onRequestPermissionsResult handles request code 101. Click handlers repeat the city_is_open
 * check to pick between paired screens, and logout clears stored state after a one-second delay
 * before returning to LoginActivity.
 */
package com.meltevik.company.mvp.ui.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat

import com.meltevik.company.CompanyApplication
import com.meltevik.company.R
import com.meltevik.company.di.component.DaggerMainComponent
import com.meltevik.company.di.provider.MainModule
import com.meltevik.company.mvp.contract.HomeContract
import com.meltevik.company.mvp.model.MessageOrderStatus
import com.meltevik.company.mvp.model.entity.CompanyDailyPerformance
import com.meltevik.company.mvp.model.entity.PushBean
import com.meltevik.company.mvp.model.entity.UpdateModelEntity
import com.meltevik.company.mvp.model.entity.UserHomeModelEntity
import com.meltevik.company.mvp.presenter.MainPresenter
import com.meltevik.company.mvp.ui.BaseActivity
import com.meltevik.company.mvp.ui.commission.CommissionActivity
import com.meltevik.company.mvp.ui.commission.CommissionManagerActivity
import com.meltevik.company.mvp.ui.commission.TicketDetailActivity
import com.meltevik.company.mvp.ui.orgadmin.project.CooperationProjectDetailActivity
import com.meltevik.company.mvp.ui.orgadmin.project.SignProjectActivity
import com.meltevik.company.mvp.ui.orgadmin.project.SignProjectNewActivity
import com.meltevik.company.mvp.ui.orgadmin.user.OrgInfoActivity
import com.meltevik.company.reconsitution.event.RefreshValue
import com.meltevik.company.reconsitution.mvp.ui.commission.CommissionManageActivity
import com.meltevik.company.reconsitution.mvp.ui.commission.SettleCommissionActivity
import com.meltevik.company.reconsitution.mvp.ui.commission.UploadInvoicesCommissionDetailActivity
import com.meltevik.company.reconsitution.mvp.ui.invoice.InvoiceInformationActivity
import com.meltevik.company.utils.AppUpdater
import com.meltevik.company.utils.PrefUtils
import com.meltevik.company.utils.SharedPrefsUtils
import com.meltevik.company.utils.ToastHelper
import com.meltevik.company.utils.analytics.AnalyticsTracker
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.dortefen.wmda.autobury.WmdaAgent
import kotlinx.android.synthetic.main.activity_main.*

import org.greenrobot.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * Implements HomeContract.HomeView so MainPresenter can drive the screen, and acts as the click
 * listener for every view registered in initData.
 */
class MainActivity : BaseActivity<MainPresenter>(), View.OnClickListener, HomeContract.HomeView {

    /**
     * Built in initData from the current activity before the presenter is first called.
     */
    private var loadingDialog: ToastHelper? = null

    /**
     * Both fields are assigned only in showUpdate: the entity before the skip check, and the
     * updater after it. onRequestPermissionsResult reads both, so request code 101 is only issued
     * after both have been set.
     */
    private lateinit var versionUpdateManager: AppUpdater
    private lateinit var versionUpdateEntity: UpdateModelEntity
    /**
     * Set from updateModelEntity.desc in showUpdate.
     */
    private var message: String = ""

    /**
     * Builds the Dagger component from the app-wide graph and a MainModule bound to this view,
     * then injects this activity's fields.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .mainModule(MainModule(this))
                .build()
                .inject(this)
    }

    /**
     * Runs when a new intent reaches the already running activity, and routes its push payload the
     * same way initData routes the launch intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let { handlePushIntent(it) }
    }

    /**
     * Presenter requests go out in this order: version check, push routing, unread count, token
     * refresh, then the branch-specific loads. Their results come back later through the HomeView
     * callbacks.
     */
    override fun initData(savedInstanceState: Bundle?) {
        loadingDialog = ToastHelper(getOurActivity())
        presenter?.checkVersion()
        val intent = getIntent()
        handlePushIntent(intent)
        presenter?.loadUnreadNews()
        presenter?.refreshTokenIfExpired()
        // Only a value of exactly 1 takes the else branch. A null value (no user model) and any
        // other number take the first branch.
        val cityIsOpen = CompanyApplication.instance.userModel?.new?.city_is_open
        if (cityIsOpen != 1) {
            presenter?.loadUserInfo()
            presenter?.loadJieSuanCityInfo()
            // Shows the cached name right away. If showUserHome is called later, it replaces this
            // with the name from the loaded home data.
            tv_org_name.setText(CompanyApplication.instance.userModel?.old?.cmname)
            llOfflineCountShow.visibility = View.GONE
            vHintShow.visibility = View.VISIBLE
            presenter?.loadUserHome()
            // A missing push_target becomes an empty string, so uploadDeviceToken is always called
            // in this branch.
            val push_target = CompanyApplication.instance.userModel?.old?.push_target ?: ""
            presenter?.uploadDeviceToken(push_target)
            llOfflineCountShow.visibility = View.GONE
            vHintShow.visibility = View.VISIBLE
            // Sets the balance notice from the cached user model now. hideLoading recomputes it
            // each time the presenter hides loading.
            refreshBalanceDesc()

        } else {
            // In this branch the counters come from showCompanyDailyPerformance, and the offline
            // count row is shown instead of the hint view.
            presenter?.loadDailyPerformance()
            llOfflineCountShow.visibility = View.VISIBLE
            vHintShow.visibility = View.GONE
            tv_org_name.setText(CompanyApplication.instance.userModel?.new?.distributor_name)
        }


        // Every listener is this activity, and onClick dispatches on the view id.
        tv_org_name.setOnClickListener(this)
        tv_commission_manager.setOnClickListener(this)
        tv_achieve.setOnClickListener(this)
        tv_sign_project.setOnClickListener(this)
        iv_message.setOnClickListener(this)
        iv_exit.setOnClickListener(this)
    }

    /**
     * Shows balance_desc only when balance_status is non-empty and not "pass". For example,
     * "pass", "" or null hide the notice, and any other text shows it.
     */
    private fun refreshBalanceDesc() {
        val balance_status = CompanyApplication.instance.userModel?.old?.balance_status
        val balance_desc = CompanyApplication.instance.userModel?.old?.balance_desc
        if (balance_status != "pass" && !balance_status.isNullOrEmpty()) {
            tv_balance_des.visibility = View.VISIBLE
            tv_balance_des.setText(balance_desc)
        } else {
            tv_balance_des.visibility = View.GONE
        }
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_main

    /**
     * Toggles the unread red dot. Only the exact string "0" hides it; any other string, including
     * an empty one, shows it.
     */
    override fun showErrorMessage(count: String) {
        tv_red_point.setVisibility(if ("0" == count) View.GONE else View.VISIBLE)
    }

    override fun onResume() {
        super.onResume()
        // Reports the fixed argument 1 each time the screen comes back to the foreground.
        AnalyticsTracker.track(1)
    }

    /**
     * Fills the six counters from the daily performance data and shows "0" for each null field.
     */
    override fun showCompanyDailyPerformance(dailyPerformance: CompanyDailyPerformance) {
        tv_bb_count.text = dailyPerformance.report_count ?: "0"
        tvYouXiaoBaoBei.text = dailyPerformance.reported_count ?: "0"
        tv_df_count.text = dailyPerformance.visited_count ?: "0"
        tv_rg_count.text = dailyPerformance.subscribed_count ?: "0"
        tvOfflineCount.text = dailyPerformance.sign_offline_count ?: "0"
        tv_sign_count.text = dailyPerformance.signed_count ?: "0"
    }

    /**
     * Maps an order status to a screen. Most statuses open UploadInvoicesCommissionDetailActivity
     * with the order id as BUNDLE_1 and a stage code as BUNDLE_2; for example, WAIT_FINAL_AUDIT
     * sends "2", and both AUDIT_PASSED and WAIT_PAY send "3". WAIT_PRIMARY_AUDIT opens
     * SettleCommissionActivity without extras, and an unmatched or null status shows a toast.
     */
    override fun showStatusDialog(gotoPage: String, s: String?, orderId: String) {
        when (s) {
            MessageOrderStatus.WAIT_UPLOAD -> {
                val intent = Intent(getOurActivity(), UploadInvoicesCommissionDetailActivity::class.java)
                intent.putExtra("BUNDLE_1", orderId)
                intent.putExtra("BUNDLE_2", "1")
                startActivity(intent)
            }
            MessageOrderStatus.WAIT_PRIMARY_AUDIT -> {
                startActivity(Intent(getOurActivity(), SettleCommissionActivity::class.java))
            }
            MessageOrderStatus.WAIT_FINAL_AUDIT -> {
                val intent = Intent(getOurActivity(), UploadInvoicesCommissionDetailActivity::class.java)
                intent.putExtra("BUNDLE_1", orderId)
                intent.putExtra("BUNDLE_2", "2")
                startActivity(intent)
            }
            MessageOrderStatus.AUDIT_PASSED, MessageOrderStatus.WAIT_PAY -> {
                val intent = Intent(getOurActivity(), UploadInvoicesCommissionDetailActivity::class.java)
                intent.putExtra("BUNDLE_1", orderId)
                intent.putExtra("BUNDLE_2", "3")
                startActivity(intent)
            }
            MessageOrderStatus.AUDIT_REJECT -> {
                val intent = Intent(getOurActivity(), UploadInvoicesCommissionDetailActivity::class.java)
                intent.putExtra("BUNDLE_1", orderId)
                intent.putExtra("BUNDLE_2", "4")
                startActivity(intent)
            }
            MessageOrderStatus.PAY_SUCCEED -> {
                val intent = Intent(getOurActivity(), UploadInvoicesCommissionDetailActivity::class.java)
                intent.putExtra("BUNDLE_1", orderId)
                intent.putExtra("BUNDLE_2", "5")
                startActivity(intent)
            }
            else -> {
                showMessage("未找到消息类型")
            }
        }
    }

    /**
     * Besides dismissing the dialog, recomputes the balance notice from the current user model
     * each time the presenter hides loading.
     */
    override fun hideLoading() {
        hideLoadingDialog()
        refreshBalanceDesc()
    }


    /**
     * Handles only request code 101, which showUpdate issues. The update check runs with the
     * stored entity whether or not the permission was granted, and an empty grantResults also goes
     * to the else branch.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        //判断申请的请求码
        if (requestCode == 101) {
            // 已授予安装权限
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                versionUpdateManager.checkUpdate(versionUpdateEntity.desc, versionUpdateEntity.force, versionUpdateEntity.codename)
            } else {
                //拒绝了申请的权限的时候，仍然走更新流程
                versionUpdateManager.checkUpdate(versionUpdateEntity.desc, versionUpdateEntity.force, versionUpdateEntity.codename)
            }
        }
    }

    /**
     * Registration is wrapped so that an exception, such as the one raised when this instance is
     * already registered on a repeated onStart, is dropped instead of crashing.
     */
    override fun onStart() {
        super.onStart()
        try {
            EventBus.getDefault().register(this)
        } catch (e: Exception) {
        }

    }

    /**
     * Unregisters from the same default bus that onStart registers with.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Used in the first city_is_open branch. Unlike showCompanyDailyPerformance, fields are set as
     * they arrive with no "0" fallback. A dot of "0" hides the red dot, while null or any other
     * value shows it.
     */
    override fun showUserHome(userHomeModelEntity: UserHomeModelEntity) {
        tv_org_name.setText(userHomeModelEntity.name)
        tv_bb_count.text = userHomeModelEntity.bb_num
        tvYouXiaoBaoBei.text = userHomeModelEntity.report_total
        tv_df_count.text = userHomeModelEntity.df_num
        tv_rg_count.text = userHomeModelEntity.rg_num
        tv_sign_count.text = userHomeModelEntity.qy_num
        tv_red_point.setVisibility(if (TextUtils.equals("0", userHomeModelEntity.dot)) View.GONE else View.VISIBLE)

    }

    /**
     * Stores the entity, then returns early for a non-forced update whose codename matches the one
     * saved under SKIP_UPDATE. Otherwise it compares the codename as an integer with the installed
     * version code. For example, codename "57" against installed 56 goes ahead: on API 26 and
     * above it first requests permission with code 101, and below that it checks for the update
     * directly.
     */
    override fun showUpdate(updateModelEntity: UpdateModelEntity) {
        versionUpdateEntity = updateModelEntity
        val ignoreCodename = SharedPrefsUtils.getString2("SKIP_UPDATE", getOurActivity(), "SKIP_UPDATE", "")
        if (ignoreCodename == updateModelEntity.codename && updateModelEntity.force == "no") {
            return
        }
        // A non-numeric codename makes toInt throw NumberFormatException.
        val remoteVersionCode = updateModelEntity.codename.toInt()
        versionUpdateManager = AppUpdater(getOurActivity(), updateModelEntity.apk)
        message = updateModelEntity.desc
        // An equal or lower remote code does nothing, so neither the permission request nor the
        // update check runs.
        if (remoteVersionCode > AppUpdater.getVersionCode(getOurActivity()))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ActivityCompat.requestPermissions(getOurActivity(), arrayOf(Manifest.permission.REQUEST_INSTALL_PACKAGES), 101)
            } else {
                versionUpdateManager.checkUpdate(updateModelEntity.desc, updateModelEntity.force, updateModelEntity.codename)
            }
    }

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun showMessage(message: String) {
        Toast.makeText(getOurActivity(), message, Toast.LENGTH_SHORT).show()
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {
        finish()
    }

    /**
     * Each click is passed to WmdaAgent before dispatch. A null view gives a null id and matches
     * no branch.
     */
    override fun onClick(v: View?) {
        WmdaAgent.onViewClick(v)
        when (v?.id) {
            R.id.iv_message -> {
                // Opens the message list with request code 0. The red dot is refreshed through
                // refreshMessageRedDot when a RefreshValue event arrives.
                startActivityForResult(Intent(getOurActivity(), MessageListActivity::class.java), 0)

            }
            // A city_is_open of 1 opens InvoiceInformationActivity. Any other value opens it only
            // if jieSuanCityInfo?.city_is_open is true; false or null opens OrgInfoActivity.
            R.id.tv_org_name -> {
                val cityIsOpen = CompanyApplication.instance.userModel?.new?.city_is_open
                if (cityIsOpen != 1) {
                    if (CompanyApplication.instance.jieSuanCityInfo?.city_is_open == true) {
                        startActivity(Intent(getOurActivity(), InvoiceInformationActivity::class.java))
                    } else {
                        startActivity(Intent(getOurActivity(), OrgInfoActivity::class.java))
                    }
                } else {
                    startActivity(Intent(getOurActivity(), InvoiceInformationActivity::class.java))
                }
            }
            // Uses the same two-level check as tv_org_name: CommissionManageActivity when either
            // flag allows it, otherwise CommissionManagerActivity.
            R.id.tv_commission_manager -> {
                val cityIsOpen = CompanyApplication.instance.userModel?.new?.city_is_open
                if (cityIsOpen != 1) {
                    if (CompanyApplication.instance.jieSuanCityInfo?.city_is_open == true) {
                        startActivity(Intent(getOurActivity(), CommissionManageActivity::class.java))
                    } else {
                        startActivity(Intent(getOurActivity(), CommissionManagerActivity::class.java))
                    }
                } else {
                    startActivity(Intent(getOurActivity(), CommissionManageActivity::class.java))
                }

            }
            R.id.tv_achieve -> {
                startActivity(Intent(getOurActivity(), AchieveActivity::class.java))
            }
            // Uses the same two-level check: SignProjectNewActivity when either flag allows it,
            // otherwise SignProjectActivity.
            R.id.tv_sign_project -> {
                var cityIsOpen = CompanyApplication.instance.userModel?.new?.city_is_open
                if (cityIsOpen != 1) {
                    if (CompanyApplication.instance.jieSuanCityInfo?.city_is_open == true) {
                        startActivity(Intent(getOurActivity(), SignProjectNewActivity::class.java))
                    } else {
                        startActivity(Intent(getOurActivity(), SignProjectActivity::class.java))
                    }
                } else {
                    startActivity(Intent(getOurActivity(), SignProjectNewActivity::class.java))
                }

            }
            // Logout asks for confirmation first. On confirm, it clears PrefUtils and requests the
            // presenter logout immediately, then finishes the teardown after a delay.
            R.id.iv_exit -> {
                AlertDialog.Builder(getOurActivity())
                        .setTitle("提示")
                        .setMessage("确定退出当前用户吗？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定") { dialog, which ->
                            WmdaAgent.onDialogClick(dialog, which)
                            showLoading()
                            PrefUtils.instance().clear()
                            presenter?.logout()
                            // Clearing waits 1000 ms after logout is requested, so the presenter
                            // call starts while LOGIN_TOKEN and the user model are still stored.
                            // The no-argument Handler uses the looper of the UI thread this
                            // listener runs on.
                            Handler().postDelayed(Runnable {
                                CompanyApplication.instance.userModel = null
                                SharedPrefsUtils.clear("JIE_SUAN_CITY_INFO", getOurActivity())
                                SharedPrefsUtils.clear("USER_INFO_ADMIN_16", getOurActivity())
                                SharedPrefsUtils.clear("LOGIN_TOKEN", getOurActivity())
                                SharedPrefsUtils.clear("CITY_IS_OPEN", getOurActivity())
                                startActivity(Intent(getOurActivity(), LoginActivity::class.java))
                                // Finishing removes the home screen, so going back from
                                // LoginActivity does not return to it.
                                finish()
                            }, 1000)
                        }.create().show()
            }
        }
    }

    // 根据推送消息内容跳转到对应页面
    private fun handlePushIntent(intent: Intent) {
        // Parses the messageContent extra as JSON into PushBean and dispatches on goto. Missing
        // extras, a missing messageContent or an unmatched goto do nothing, and a
        // NullPointerException or JsonSyntaxException raised while handling is caught and ignored.
        val extras = intent.extras
        if (extras != null) {
            try {
                val jsonStr = extras.getString("messageContent")
                if (jsonStr != null) {
                    var pushbean = Gson().fromJson(jsonStr, PushBean::class.java)

                    when (pushbean.goto) {
                        "commissionDetail" -> {
                            // Passes the order id with "SG-" removed as the first argument and the
                            // original id as the third; for example, "SG-123" gives "123" and
                            // "SG-123". A null id becomes "" for both.
                            presenter?.loadOrderStatus(pushbean.order_id?.replace("SG-", "") ?: "", "commissionDetail", pushbean.order_id
                                    ?: "")
                        }
                        "settleCommission" -> {
                            // This message_tag opens the settlement screen directly. Any other tag
                            // asks the presenter for the order status, passing the id unchanged.
                            if (pushbean.message_tag == "app_distributor_issue_settlement_remind") {
                                startActivity(Intent(getOurActivity(), SettleCommissionActivity::class.java))
                            } else {
                                presenter?.loadOrderStatus(pushbean.order_id ?: "", "settleCommission", pushbean.order_id
                                        ?: "")
                            }
                        }
                        "normal" -> {
                            // Forwards the goto value itself, "normal", as msgType.
                            val intent = Intent(getOurActivity(), CommissionActivity::class.java)
                            intent.putExtra("msgType", pushbean.goto)
                            ArmsUtils.startActivity(intent)
                        }

                        "projectSign" -> {
                            startActivity(Intent(getOurActivity(), SignProjectActivity::class.java))
                        }
                        "projectSignNew" -> {
                            startActivity(Intent(getOurActivity(), SignProjectNewActivity::class.java))
                        }
                        "projectSignDetail" -> {
                            val intent = Intent(getOurActivity(), CooperationProjectDetailActivity::class.java)
                            intent.putExtra("project_id", pushbean.project_id)
                            intent.putExtra("sign_url", pushbean.sign_url)
                            ArmsUtils.startActivity(intent)
                        }
                        "balance" -> {
                            val intent = Intent(getOurActivity(), OrgInfoActivity::class.java)
                            intent.putExtra("goto", pushbean.goto)
                            ArmsUtils.startActivity(intent)
                        }
                        "detail" -> {
                            val intent = Intent(getOurActivity(), TicketDetailActivity::class.java)
                            // Sends customer_id under the msgId key.
                            intent.putExtra("msgId", pushbean.customer_id)
                            ArmsUtils.startActivity(intent)
                        }
                    }
                }
            } catch (e: NullPointerException) {
            } catch (e: JsonSyntaxException) {
            }
        }
    }

    /**
     * Reloads home data, and with it the red dot, on the main thread whenever a RefreshValue event
     * arrives.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    fun refreshMessageRedDot(messageRefreshEvent: RefreshValue) {
        presenter?.loadUserHome()
    }
}
