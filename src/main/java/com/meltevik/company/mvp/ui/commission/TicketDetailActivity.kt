/*
 * Shows one commission settlement ticket and lets the user attach invoice images to it, submit
 * them, or cancel the ticket. initData reads the ticket id from the launching intent and asks the
 * presenter for the ticket. The presenter answers through showTicketDetail, which fills a header
 * view and builds the list the adapter shows. Clicking an image cell opens a camera or gallery
 * picker, whose result comes back through onActivityResult and is queued in uploadedImages.
 * Long-clicking an image cell deletes it, and the submit and cancel buttons hand the queued paths
 * or the ticket number back to the presenter, whose success callbacks close the screen.
 */
package com.meltevik.company.mvp.ui.commission

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener
import com.meltevik.company.CompanyApplication
import com.meltevik.company.R
import com.meltevik.company.app.GlobalConfiguration
import com.meltevik.company.app.getPickedImagePaths
import com.meltevik.company.app.openCameraPicker
import com.meltevik.company.app.openGalleryPicker
import com.meltevik.company.app.util.ApiSigner
import com.meltevik.company.di.component.TicketDetailComponent
import com.meltevik.company.di.provider.TicketDetailModule
import com.meltevik.company.mvp.contract.TicketContract
import com.meltevik.company.mvp.model.entity.CommissionBean
import com.meltevik.company.mvp.model.entity.TicketDetailEntity
import com.meltevik.company.mvp.presenter.TicketDetailNewPresenter
import com.meltevik.company.mvp.ui.BaseActivity
import com.meltevik.company.mvp.ui.PhotoViewFragment
import com.meltevik.company.mvp.ui.activity.WebActivity
import com.meltevik.company.mvp.ui.adapter.CommissionDetailAdapter
import com.meltevik.company.mvp.ui.adapter.MultipleCommissionDetail
import com.meltevik.company.mvp.ui.orgadmin.user.OrgInfoEditActivity
import com.meltevik.company.params.ResultParams
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.functions.Consumer

import java.io.File

import kotlinx.android.synthetic.main.activity_ticket_detail.*

import org.simple.eventbus.EventBus

/**
 * Implements the view callbacks the presenter calls back into: showTicketDetail after loading,
 * onUploadSuccess after submitting, onCancelSuccess after cancelling, plus the loading and message
 * hooks.
 */
class TicketDetailActivity : BaseActivity<TicketDetailNewPresenter>(), TicketContract.TicketView {

    /**
     * Header fields are looked up from headView in initData and stay null until then, so every
     * write to them uses a safe call.
     */
    private var tvDetailNo: TextView? = null
    private var tvDetailPrice: TextView? = null
    private var tvDetailMode: TextView? = null
    private var tvDetailReason: TextView? = null
    private var tvDetailAppeal: TextView? = null
    private var tvDetailUpload: TextView? = null
    private var tvDetailApprove: TextView? = null
    private var tvDetailPay: TextView? = null
    private var tvCheckTicket: TextView? = null
    private var ivState: ImageView? = null
    /**
     * Null until showTicketDetail runs, so the cancel and submit clicks do nothing before the
     * ticket has loaded.
     */
    private var ticketDetail: TicketDetailEntity? = null
    /**
     * Set by createImageFile on every call, which must run before any code reads it because it is
     * lateinit.
     */
    private lateinit var mTempFile: File

    /**
     * Returns RESULT_OK with a "RESULT" extra of "SUCCESS" so the calling screen can tell that
     * invoices were uploaded, then closes.
     */
    override fun onUploadSuccess() {
        showMessage("上传成功")
        val intent = Intent()
        intent.putExtra("RESULT", "SUCCESS")
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Created only in showTicketDetail, while the click listeners dereference it with !!, so they
     * rely on items existing only once the adapter is set.
     */
    private var multiCommissionDetailAdapter: CommissionDetailAdapter? = null

    /**
     * Inflated without a parent and attached later as the adapter's header in showTicketDetail.
     */
    lateinit var headView: View

    /**
     * Copied from the loaded ticket. The long-click handler reads it to block deletions while the
     * ticket is in "audit" or "approve".
     */
    private var status: String? = null

    /**
     * Builds the DI component with a module bound to this view and injects this activity's
     * dependencies.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        TicketDetailComponent
                .builder()
                .setAppComponent(appComponent)
                .setModule(TicketDetailModule(this))
                .build()
                .inject(this)
    }

    /**
     * Passed to both pickers as their current selection list.
     */
    private var selectedMedia = ArrayList<LocalMedia>()
    override fun initData(savedInstanceState: Bundle?) {
        setTitle("佣金详情")
        headView = LayoutInflater.from(ourActivity).inflate(R.layout.orgadmin_layout_ticket_header, null)
        // Lookups go through headView rather than the activity layout, because these views live in
        // the header layout that is added to the list later.
        tvDetailNo = headView.findViewById(R.id.tv_detail_no) as TextView
        tvDetailPrice = headView.findViewById(R.id.tv_detail_price) as TextView
        tvDetailMode = headView.findViewById(R.id.tv_detail_mode) as TextView
        tvDetailReason = headView.findViewById(R.id.tv_detail_reason) as TextView
        tvDetailAppeal = headView.findViewById(R.id.tv_detail_appeal) as TextView
        tvDetailUpload = headView.findViewById(R.id.tv_detail_upload) as TextView
        tvDetailApprove = headView.findViewById(R.id.tv_detail_approve) as TextView
        tvDetailPay = headView.findViewById(R.id.tv_detail_pay) as TextView
        tvCheckTicket = headView.findViewById(R.id.tv_check_ticket) as TextView
        ivState = headView.findViewById(R.id.iv_state) as ImageView
        // The ticket id arrives under the "msgId" extra. It is kept in baid because the upload
        // call needs it again.
        baid = intent.getStringExtra("msgId")
        // Loading is asynchronous, and the result arrives in showTicketDetail.
        presenter?.getTicketDetail(baid)
        recycler.layoutManager = LinearLayoutManager(this@TicketDetailActivity)
        recycler.addOnItemTouchListener(object : OnItemChildClickListener() {
            override fun onSimpleItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // The index is used directly on the adapter's data list, so it must line up with
                // the entries built in showTicketDetail and onActivityResult.
                val detail = multiCommissionDetailAdapter!!.data[position]
                when (view!!.id) {
                    R.id.iv_commission_item -> {
                        val commissionBean = detail.commissionBean
                        // An empty project_name marks the add-image placeholder cell, so clicking
                        // it starts a pick. Any other value is an image path or URL to preview.
                        if (TextUtils.isEmpty(commissionBean.project_name)) {
                            // Asks for camera and storage access together. The single boolean is
                            // true only when every requested permission is granted.
                            RxPermissions(ourActivity)
                                    .request(Manifest.permission.CAMERA,
                                            Manifest.permission.READ_EXTERNAL_STORAGE)
                                    .subscribe(object : Consumer<Boolean> {
                                        override fun accept(granted: Boolean) {
                                            if (granted) {
                                                val items = arrayOf<CharSequence>("拍照", "从相册选择")
                                                AlertDialog.Builder(ourActivity).setTitle("上传发票").setItems(items) { _, which ->
                                                    if (which == 0) {
                                                        // Called here first so mTempFile is set before the
                                                        // camera picker opens. The same function is also
                                                        // passed to the picker as its method argument.
                                                        createImageFile()
                                                        openCameraPicker(
                                                                activity = ourActivity,
                                                                selectList = selectedMedia,
                                                                method = { createImageFile() }
                                                        ).forResult(188)
                                                    } else if (which == 1) {
                                                        openGalleryPicker(ourActivity, { createImageFile() }, selectedMedia, 1)
                                                                .selectionMode(PictureConfig.SINGLE)
                                                                .forResult(188)
                                                    }
                                                }.create().show()
                                            } else {
                                                showMessage("拍照权限被拒绝，无法使用拍照功能")
                                            }
                                        }
                                    })
                        } else {
                            // Previews an existing image by handing its path or URL to
                            // PhotoViewFragment under the key from ApiSigner.photoUrlKey().
                            val fragment = PhotoViewFragment()
                            val bundle = Bundle()
                            bundle.putString(ApiSigner.photoUrlKey(), detail.commissionBean.project_name)
                            fragment.arguments = bundle
                            fragment.show(supportFragmentManager, "photoDialog")
                        }
                    }
                }
            }
        })
        recycler!!.addOnItemTouchListener(object : OnItemChildLongClickListener() {
            override fun onSimpleItemChildLongClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                if (view!!.id == R.id.iv_commission_item) {
                    // No image can be removed once the ticket is under audit or approved. Other
                    // statuses allow deletion.
                    if (TextUtils.equals(status, "audit") || TextUtils.equals(status, "approve")) {
                        return
                    }
                    val commissionItem = multiCommissionDetailAdapter!!.data[position]
                    val commissionBean = commissionItem.commissionBean
                    val imgUrl = commissionBean.project_name
                    // The placeholder cell has an empty project_name and is never deletable.
                    if (TextUtils.isEmpty(imgUrl)) {
                        return
                    }
                    val items = arrayOf("删除当前图片")
                    AlertDialog.Builder(ourActivity).setItems(items) { _, _ ->
                        if (imgUrl.contains("://")) {
                            multiCommissionDetailAdapter!!.data.removeAt(position)
                            // The same index works here because showTicketDetail puts the invoice
                            // URLs first, in invoice_mutile order. Removing from both lists keeps
                            // the insert index in onActivityResult correct.
                            ticketDetail?.invoice_mutile?.removeAt(position)
                            Toast.makeText(ourActivity, "删除成功", Toast.LENGTH_SHORT).show()
                            // Re-sets the adapter data so the list redraws after the removal.
                            multiCommissionDetailAdapter!!.setNewData(multiCommissionDetailAdapter!!.data)
                        } else {

                            multiCommissionDetailAdapter!!.data.removeAt(position)
                            // Walks backward so removing an entry does not shift the indexes still
                            // to be checked. Every copy of the same path is removed.
                            for (i in uploadedImages.size - 1 downTo 0) {
                                if (TextUtils.equals(uploadedImages[i], imgUrl)) {
                                    uploadedImages.removeAt(i)
                                }
                            }
                            Toast.makeText(ourActivity, "删除成功", Toast.LENGTH_SHORT).show()
                            multiCommissionDetailAdapter!!.setNewData(multiCommissionDetailAdapter!!.data)
                        }
                    }.create().show()
                }
            }
        })
        tvCancel.setOnClickListener {
            // The confirmation warns that cancelling returns all orders in this ticket to the list
            // of orders that can apply for commission.
            AlertDialog.Builder(this@TicketDetailActivity).setMessage("撤销后该结算单中的所有订单将重新出现在申请结佣的订单列表中。")
                    .setNegativeButton("取消操作", null)
                    .setPositiveButton("确认撤销") { _, _ ->
                        ticketDetail?.apply {
                            // Cancels by the ticket's number field, not by baid. Success arrives
                            // in onCancelSuccess.
                            presenter?.cancelTicket(number)
                        }
                    }.create().show()
        }
        tvSubmit.setOnClickListener {
            ticketDetail?.apply {
                // Sends only the newly picked local paths along with the loaded ticket. Success
                // arrives in onUploadSuccess.
                presenter?.uploadInvoices(baid, uploadedImages, this)
            }
        }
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

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_ticket_detail
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun onCancelSuccess() {
        // Cancelling reuses killMyself, so other screens also get the "finish" event.
        killMyself()
    }

    override fun killMyself() {
        // Posts ResultParams("finish") on the EventBus before closing so that subscribers
        // elsewhere can react.
        EventBus.getDefault().post(ResultParams("finish"))
        finish()
    }

    private var baid: String = ""
    private var commissionDetails: ArrayList<MultipleCommissionDetail> = ArrayList()
    /**
     * Builds the whole list in a fixed order: existing invoice images, then an empty placeholder
     * for "upload" and "reject", then one type-2 row per bean in data.list. Other code depends on
     * this order.
     */
    override fun showTicketDetail(data: TicketDetailEntity) {
        this.ticketDetail = data
        status = data.status
        // Asks the framework to rebuild the options menu now that the status is known.
        invalidateOptionsMenu()
        // Only tickets still waiting for invoices ("upload") or sent back ("reject") check the
        // settlement info and offer cancellation.
        if (status == "upload" || status!! == "reject") {
            checkBalanceStatus()
            viewLine.visibility = View.VISIBLE
            llCancelTicket.visibility = View.VISIBLE
        } else {
            viewLine.visibility = View.GONE
            llCancelTicket.visibility = View.GONE
        }
        // Each invoice URL becomes a type-1 image cell. These stay at the front so their indexes
        // match invoice_mutile.
        for (s in data.invoice_mutile) {
            val bean = CommissionBean()
            bean.project_name = s
            commissionDetails.add(MultipleCommissionDetail(1, bean))
        }
        // Opens the invoicing-info web page in WebActivity, passing the current user's city_id as
        // a query parameter.
        tvCheckTicket!!.setOnClickListener {
            val intent = Intent(ourActivity, WebActivity::class.java)
            intent.putExtra("WEB_TITLE", "开票信息")
            intent.putExtra("WEB_URL", GlobalConfiguration.serverUrl("https://service.example/app/v1/" + "app/distributor/buildings/invoice?city_id=" + CompanyApplication.instance.userModel?.new?.city_id))
            startActivity(intent)
        }
        tvDetailNo?.text = "佣金单号：${data.number}"
        tvDetailPrice?.text = "本次可结：${data.amount}"
        // Only the mode "advance" is shown as early settlement. Any other value, including null,
        // is shown as normal settlement.
        if (TextUtils.equals("advance", data.mode)) {
            tvDetailMode?.text = "结佣方式：提前结佣"
        } else {
            tvDetailMode?.text = "结佣方式：正常结佣"
        }
        tvDetailReason?.text = "驳回原因：${data.reject_reason}"
        tvDetailAppeal?.text = "申请时间：${data.create_time}"
        tvDetailUpload?.text = "上传时间：${data.invoice_upload_time}"
        tvDetailApprove?.text = "审核时间：${data.audit_time}"
        tvDetailPay?.text = "发放时间：${data.pay_time}"

        // Each header row is hidden when its field is empty, so rows for steps the ticket has not
        // reached stay out of view.
        if (TextUtils.isEmpty(data.reject_reason)) tvDetailReason?.visibility = View.GONE else tvDetailReason?.visibility = View.VISIBLE
        if (TextUtils.isEmpty(data.create_time)) tvDetailAppeal?.visibility = View.GONE else tvDetailAppeal?.visibility = View.VISIBLE
        if (TextUtils.isEmpty(data.invoice_upload_time)) tvDetailUpload?.visibility = View.GONE else tvDetailUpload?.visibility = View.VISIBLE
        if (TextUtils.isEmpty(data.audit_time)) tvDetailApprove?.visibility = View.GONE else tvDetailApprove?.visibility = View.VISIBLE
        if (TextUtils.isEmpty(data.pay_time)) tvDetailPay?.visibility = View.GONE else tvDetailPay?.visibility = View.VISIBLE
        // For example, with 2 invoices and 3 orders in "upload" the list is invoice, invoice,
        // placeholder, order, order, order. The status image is also chosen here.
        if (TextUtils.equals(status, "upload")) {//上传发票
            ivState?.setImageResource(R.mipmap.orgadmin_upload)
            val bean = CommissionBean()
            bean.project_name = ""
            commissionDetails.add(MultipleCommissionDetail(1, bean))
            for (bean2 in data.list) {
                commissionDetails.add(MultipleCommissionDetail(2, bean2))
            }
        } else if (TextUtils.equals(status, "audit")) {//审核中
            for (bean in data.list) {
                commissionDetails.add(MultipleCommissionDetail(2, bean))
            }
            ivState?.setImageResource(R.mipmap.orgadmin_audit)
        } else if (TextUtils.equals(status, "approve")) {//审核通过
            for (bean in data.list) {
                commissionDetails.add(MultipleCommissionDetail(2, bean))
            }
            ivState?.setImageResource(R.mipmap.orgadmin_approve)
        } else if (TextUtils.equals(status, "reject")) {//被驳回
            val bean = CommissionBean()
            bean.project_name = ""
            commissionDetails.add(MultipleCommissionDetail(1, bean))
            for (bean2 in data.list) {
                commissionDetails.add(MultipleCommissionDetail(2, bean2))
            }
            ivState?.setImageResource(R.mipmap.orgadmin_reject)
        } else if (TextUtils.equals(status, "pay")) {//已发放
            for (bean in data.list) {
                commissionDetails.add(MultipleCommissionDetail(2, bean))
            }
            ivState?.setImageResource(R.mipmap.orgadmin_pay)
        }
        // The adapter also receives the ticket mode. The header is added before the adapter is
        // attached to the recycler.
        multiCommissionDetailAdapter = CommissionDetailAdapter(commissionDetails, data.mode)
        multiCommissionDetailAdapter?.addHeaderView(headView)
        recycler?.adapter = multiCommissionDetailAdapter
    }

    /**
     * Acts on the user's stored balance_status. "pass" asks the user to confirm the bank info,
     * "wait" and "reject" show dialogs that close this screen, and any other value, including
     * null, shows nothing.
     */
    private fun checkBalanceStatus() {
        val balanceStatus = CompanyApplication.instance.userModel?.old?.balance_status
        when (balanceStatus) {
            "pass" -> {
                confirmBankInfo()
            }
            "wait" -> {
                // Cannot be dismissed. Its only button finishes the activity, because invoices
                // cannot be uploaded while the settlement info is under review.
                AlertDialog.Builder(getOurActivity()).setTitle("机构结算信息状态提示")
                        .setMessage("机构结算信息正在审核中，无法上传发票")
                        .setCancelable(false)
                        .setPositiveButton("我知道了") { _, _ ->
                            finish()
                        }
                        .create().show()
            }
            "reject" -> {
                // Cannot be dismissed. The button opens OrgInfoEditActivity to edit the settlement
                // info and closes this screen.
                AlertDialog.Builder(getOurActivity()).setTitle("机构结算信息状态提示").setCancelable(false)
                        .setMessage("机构结算信息已被驳回，请重新修改提交")
                        .setPositiveButton("立即修改") { _, _ ->
                            startActivity(Intent(getOurActivity(), OrgInfoEditActivity::class.java))
                            finish()
                        }.create().show()
            }
        }
    }

    /**
     * Lists the stored settlement and contact details for the user to check. "Modify now" opens
     * the edit screen but keeps this one open, and "confirm valid" just dismisses the dialog.
     */
    private fun confirmBankInfo() {
        val userModel = CompanyApplication.instance.userModel
        AlertDialog.Builder(getOurActivity()).setTitle("结算信息真实性确认").setCancelable(false)
                .setMessage("请核实您的结算信息是否真实有效，以免影响后续结佣流程！\n公司注册名称：${userModel?.old?.registered_name}\n开户名称：${userModel?.old?.account_name}\n开户行：${userModel?.old?.bank_name}\n账号：${userModel?.old?.account_number}\n联系人姓名：${userModel?.old?.contact_name}\n联系人手机：${userModel?.old?.contact_phone}")
                .setPositiveButton("立即修改") { _, _ ->
                    startActivity(Intent(getOurActivity(), OrgInfoEditActivity::class.java))
                }.setNegativeButton("确认有效", null)
                .create().show()
    }

    /**
     * Names the file after the current millisecond time with a ".png" suffix. When external
     * storage is mounted it creates <external root>/<package>/upload if needed and returns that
     * directory's path. Otherwise it uses the app's files directory and returns the file's own
     * path.
     */
    private fun createImageFile(): String {
        val timeStamp = System.currentTimeMillis().toString() + ".png"
        val storageDir = File(Environment.getExternalStorageDirectory().absoluteFile,
                ourActivity.packageName + "/upload")
        val state = Environment.getExternalStorageState()
        return if (Environment.MEDIA_MOUNTED == state) {
            if (!storageDir.exists()) {
                storageDir.mkdirs()
            }
            mTempFile = File(storageDir, timeStamp)
            storageDir.path
        } else {
            mTempFile = File(filesDir, timeStamp)
            mTempFile.path
        }
    }

    /**
     * Local paths picked in this session and not yet submitted. The submit button sends them, and
     * the count helps place new picks in the list.
     */
    private var uploadedImages = ArrayList<String>()
    /**
     * Reacts only to a successful request 188 that carries data. Cancelled or empty picks leave
     * the list unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 188) {
                // Only the first picked path is used, matching the single-selection pickers.
                if (!getPickedImagePaths(data).isEmpty()) {
                    val commissionBean = CommissionBean()
                    commissionBean.project_name = getPickedImagePaths(data)[0]
                    commissionBean.price = "File"
                    // new picks go after the existing invoices and earlier picks
                    commissionDetails.add(ticketDetail?.invoice_mutile!!.size + uploadedImages.size, MultipleCommissionDetail(1, commissionBean))
                    multiCommissionDetailAdapter?.setNewData(commissionDetails)
                    // Recorded after insertion, so the next pick's index counts this one.
                    uploadedImages.add(getPickedImagePaths(data)[0])
                }
            }
        }
    }

}
