/*
 * Shows the organization's settlement details from the `old` record of the application-wide user
 * model and marks its review status. initData either asks the presenter for org2Pay, when the
 * intent's "goto" extra is "balance", or fills the fields at once. The presenter's later
 * finishActivity call fills the fields and invalidates the menu, so onPrepareOptionsMenu reads
 * balance_status again. That check sets the status image and the edit item, and on "reject" it
 * opens a dialog. The edit screen is started with request code 0, and this activity closes when
 * that screen returns data.
 */
package com.meltevik.company.mvp.ui.orgadmin.user

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.meltevik.company.CompanyApplication
import com.meltevik.company.R
import com.meltevik.company.app.GlobalConfiguration
import com.meltevik.company.di.component.DaggerOrgInfoComponent
import com.meltevik.company.di.provider.OrgInfoModule
import com.meltevik.company.mvp.contract.OrgInfoContract
import com.meltevik.company.mvp.presenter.OrgInfoPresenter
import com.meltevik.company.mvp.ui.BaseActivity
import com.meltevik.company.mvp.ui.activity.WebActivity
import com.jess.arms.di.component.AppComponent
import com.dortefen.wmda.autobury.WmdaAgent
import kotlinx.android.synthetic.main.activity_org_info.*

class OrgInfoActivity : BaseActivity<OrgInfoPresenter>(), OrgInfoContract.OrgInfoView {

    // This stays null until onCreateOptionsMenu inflates the menu, so the ?. calls before then
    // change nothing.
    private var editMenuItem: MenuItem? = null

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_org_info
    }

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    // Messages and launch requests from the presenter are ignored on this screen.
    override fun showMessage(message: String) {}

    override fun launchActivity(intent: Intent) {}


    // The screen is not closed here: it refills the fields and forces onPrepareOptionsMenu to run
    // again with the current status.
    override fun finishActivity() {
        initView()
        invalidateOptionsMenu()//刷新菜单 会重新调用onPrepareOptionsMenu方法
    }


    override fun initData(savedInstanceState: Bundle?) {
        setTitle("机构结算信息")
        if (intent.extras != null) {
            // If extras exist but "goto" is missing or differs, neither branch fills the fields,
            // and they keep the layout defaults.
            if (intent.getStringExtra("goto") == "balance") {//是否跳转到结算页面
                presenter?.org2Pay()
            }
        } else {
            initView()
        }
    }

    /**
     * 设置界面渲染Ui
     */
    private fun initView() {
        // Every field goes through safe calls, so a null model or a null `old` record sets null
        // text, which displays as empty.
        val myModel = CompanyApplication.instance.userModel
        tv_company_name.text = myModel?.old?.registered_name
        tv_open_name.text = myModel?.old?.account_name
        tv_bank.text = myModel?.old?.bank_name
        tv_account.text = myModel?.old?.account_number
        tv_name.text = myModel?.old?.contact_name
        tv_phone.text = myModel?.old?.contact_phone
        // Each initView call replaces the earlier click listener rather than adding another one.
        tvPrivacyPolicy.setOnClickListener {
            WmdaAgent.onViewClick(it)
            val intent = Intent(ourActivity, WebActivity::class.java)
            intent.putExtra("WEB_TITLE", "隐私协议")
            intent.putExtra("WEB_URL", GlobalConfiguration.serverUrl("http://app.example/static/html/privacy_policy.html"))
            startActivity(intent)
        }
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerOrgInfoComponent
                .builder()
                .appComponent(appComponent)
                .orgInfoModule(OrgInfoModule(this))
                .build()
                .inject(this)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        // The non-null assertion throws if the framework passes a null menu.
        editMenuItem = menu!!.findItem(R.id.item_right)
        editMenuItem?.title = "编辑"
        return true
    }

    /**
     * 根据审核状态设置界面Ui
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        val myModel = CompanyApplication.instance.userModel
        // "wait" disables editing, "reject" enables it and explains why, and any other value, null
        // included, hides the status image.
        when (myModel?.old?.balance_status) {
            "wait" -> {
                editMenuItem?.isEnabled = false
                iv_org_status.visibility = View.VISIBLE
                iv_org_status.setImageResource(R.mipmap.wait_verify)
            }
            "reject" -> {
                editMenuItem?.isEnabled = true
                iv_org_status.visibility = View.VISIBLE
                iv_org_status.setImageResource(R.mipmap.allready_refuse)
                val myModel = CompanyApplication.instance.userModel
                val reason = myModel?.old?.reject_reason
                // The dialog opens on every menu preparation while the status is "reject",
                // including each invalidateOptionsMenu call; its button opens the edit screen with
                // request code 0.
                AlertDialog.Builder(ourActivity).setTitle("驳回原因").setMessage(reason).setPositiveButton("立即修改") { dialogInterface, i ->
                    WmdaAgent.onDialogClick(dialogInterface, i)
                    startActivityForResult(Intent(ourActivity, OrgInfoEditActivity::class.java), 0)
                }.create().show()
            }
            else -> {
                iv_org_status.visibility = View.GONE
                setTheme(R.style.ToolbarTheme)
                editMenuItem?.isEnabled = true
            }
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The non-null assertion throws on a null item; only the right-hand item starts the edit
        // screen.
        if (item!!.itemId == R.id.item_right) {
            startActivityForResult(Intent(ourActivity, OrgInfoEditActivity::class.java), 0)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * 编辑页返回数据时关闭当前页面
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is ignored: any non-null data under request code 0 closes this screen, while
        // a result with no data leaves it open.
        if (data != null && requestCode == 0) {
            finish()
        }
    }

}
