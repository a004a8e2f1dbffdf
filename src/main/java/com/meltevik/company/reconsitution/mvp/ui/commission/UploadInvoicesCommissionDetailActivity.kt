/*
 * Shows one commission's detail screen, where the user can download and share an export file, open
 * invoice details in a web page, and submit or revoke invoice uploads. initData reads the id and
 * detail type from the intent and asks the presenter to load; the presenter answers through
 * showUploadCommissionDetail, which fills the list and picks the bottom buttons. Image uploads
 * happen in fragments reached through the adapter, and event-bus events keep the two URL lists
 * here in step with them. submitInvoices compares those lists with the fragments' image lists
 * before sending them as JSON. Download callbacks pass their result to mHandler, which shows an
 * error toast or the share chooser.
 */
package com.meltevik.company.reconsitution.mvp.ui.commission

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.meltevik.company.CompanyApplication
import com.meltevik.company.R
import com.meltevik.company.app.GlobalConfiguration
import com.meltevik.company.app.util.ApiSigner
import com.meltevik.company.mvp.ui.activity.WebActivity
import com.meltevik.company.reconsitution.component.DaggerUploadInvoicesCommissionDetailComponent
import com.meltevik.company.reconsitution.event.FolderPosition
import com.meltevik.company.reconsitution.event.ImageFolder
import com.meltevik.company.reconsitution.event.RefreshGetter
import com.meltevik.company.reconsitution.module.UploadInvoicesCommissionDetailModule
import com.meltevik.company.reconsitution.mvp.contract.UploadCommissionContract
import com.meltevik.company.reconsitution.mvp.model.entity.MultipleUploadInvoiceDetail
import com.meltevik.company.reconsitution.mvp.model.entity.UploadInvoicesCommissionDetail
import com.meltevik.company.reconsitution.mvp.presenter.UploadInvoicesCommissionDetailPresenter
import com.meltevik.company.reconsitution.mvp.ui.adapter.UploadDetailAdapter
import com.meltevik.company.reconsitution.mvp.ui.base.BaseToolbarActivity
import com.meltevik.company.utils.FileDownloader
import com.google.gson.Gson
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.luck.picture.lib.PictureSelector
import kotlinx.android.synthetic.main.activity_upload_invoices_commission_detail.*
import java.io.File
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * Works as the view for the presenter, which Dagger injects in setupActivityComponent with a
 * module built from this activity.
 */
class UploadInvoicesCommissionDetailActivity : BaseToolbarActivity<UploadInvoicesCommissionDetailPresenter>(), UploadCommissionContract.UploadCommissionView {
    private var imageAdapter: UploadDetailAdapter? = null
    private var sgId: String = ""
    private var detailType: String = ""

    /**
     * Download callbacks post here instead of touching the UI directly. The handler is bound to
     * the looper of the thread that builds the activity. what 1 means failure, what 2 means
     * success and carries the saved File.
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message?) {
            when (msg?.what) {
                1 -> {
                    Toast.makeText(ourActivity, "下载出错，请重试", Toast.LENGTH_SHORT).show()
                }
                2 -> {
                    // The cast relies on onSuccess being the only sender of what 2, and it always
                    // puts savedFile in obj.
                    startShareIntent(msg?.obj as File)
                }
            }
        }
    }


    override fun initData(savedInstanceState: Bundle?) {
        setTitle("佣金详情")
        toolbarDivider.visibility = View.GONE
        // BUNDLE_1 is the id used in every presenter call and URL. BUNDLE_2 picks the adapter's
        // layout and decides whether the bottom bar can appear.
        sgId = intent.getStringExtra("BUNDLE_1")
        detailType = intent.getStringExtra("BUNDLE_2")
        presenter?.loadCommissionDetail(sgId, detailType)
        rvUploadInvoicesCommissionDetail.layoutManager = LinearLayoutManager(this)
        // Clicks on two child views inside list rows land here, keyed by view id. Any other id is
        // ignored.
        rvUploadInvoicesCommissionDetail.addOnItemTouchListener(object : OnItemChildClickListener() {
            override fun onSimpleItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                when (view?.id) {
                    R.id.tvPayCommListMould -> {
                        // The export for this id is saved locally as a .pdf and then offered for
                        // sharing.
                        val uriStr = GlobalConfiguration.serverUrl("https://api.example/v1/" + "app/distributor/order/export-detail?sg_uuid=" + sgId)
                        startDownloadPdf(uriStr)
                    }
                    R.id.btnUploadInvoicesCheckInvoice -> {
                        val intent = Intent(ourActivity, WebActivity::class.java)
                        intent.putExtra("WEB_TITLE", "开票信息")
                        intent.putExtra("WEB_URL",
                                GlobalConfiguration.serverUrl("https://api.example/v1/" + "app/distributor/buildings/invoice?city_id=${CompanyApplication.instance.userModel?.new?.city_id}&sg_id=" + sgId))
                        startActivity(intent)
                    }
                }
            }
        })
        // A retry repeats the first load with the same id and type.
        multipleStatusView.setOnRetryClickListener {
            presenter?.loadCommissionDetail(sgId, detailType)
        }
        // Both upload buttons run the same checks, so the submit rules live only in
        // submitInvoices.
        btnCommissionUpload.setOnClickListener {
            submitInvoices()
        }
        btnCommissionAbleCancel.setOnClickListener {
            AlertDialog.Builder(ourActivity)
                    .setMessage("确认撤销吗？")
                    .setPositiveButton("确认") { _, _ ->
                        presenter?.revokeInvoice(sgId)
                    }
                    .setNegativeButton("取消", null)
                    .create()
                    .show()
        }
        btnCommissionAbleSubmit.setOnClickListener {
            submitInvoices()
        }
    }

    private fun startDownloadPdf(uriStr: String) {
        // The name comes from the current millisecond, so two downloads give separate files unless
        // they start in the same millisecond.
        val fileName = System.currentTimeMillis().toString() + ".pdf"
        val savedFile = FileDownloader.getInstance().getDownloadFile(fileName, ourActivity, "payDetail", "Commission")
        FileDownloader.getInstance().createFile(savedFile.path)
        // The dialog is dismissed in both onFailure and onSuccess. onProgress leaves it unchanged.
        showLoadingDialog()
        FileDownloader.getInstance().download(uriStr, savedFile, object : FileDownloader.DownloadListener {
            override fun onFailure() {
                dismissLoading()
                mHandler.sendEmptyMessage(1)
            }

            override fun onProgress(progress: Int) {

            }

            override fun onSuccess() {
                dismissLoading()
                val message = Message()
                message.what = 2
                message.obj = savedFile
                // The saved file goes through the handler so the chooser is started from the
                // handler's thread, not the download callback.
                mHandler.sendMessage(message)
            }
        })
    }

    /**
     * 用于分享打开的intent
     */
    private fun startShareIntent(createFile: File) {
        val realIntent = Intent()
        realIntent.action = Intent.ACTION_SEND
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //使用FileProvider的方式打开
            val path = ourActivity.packageName + ".fileprovider"
            val uri = FileProvider.getUriForFile(ourActivity, path, createFile)
            realIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            realIntent.putExtra(Intent.EXTRA_STREAM, uri)
        } else realIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(createFile))
        realIntent.type = "application/msword"
        startActivity(Intent.createChooser(realIntent, "文件分享"))
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerUploadInvoicesCommissionDetailComponent
                .builder()
                .setAppComponent(appComponent)
                .setUploadInvoicesCommissionDetailModule(UploadInvoicesCommissionDetailModule(this))
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_upload_invoices_commission_detail

    override fun showUploadCommissionDetail(uploadInvoicesCommissionDetail: UploadInvoicesCommissionDetail, data: ArrayList<MultipleUploadInvoiceDetail>) {
        multipleStatusView.showContent()
        // The adapter is built on the first load only. Later loads, such as a retry, replace the
        // data in the same adapter instance.
        if (imageAdapter == null) {
            imageAdapter = UploadDetailAdapter(ourActivity,this, detailType, data)
            rvUploadInvoicesCommissionDetail.adapter = imageAdapter
        } else {
            imageAdapter?.setNewData(data)
        }
        // The cast needs the list's parent to be a RelativeLayout. The rule added below keeps the
        // list above the visible bar so the bar doesn't cover it.
        val marginLayoutParams = rvUploadInvoicesCommissionDetail.layoutParams as RelativeLayout.LayoutParams
        // Only types "1" and "4" get a bar. support_revoke "1" shows submit-and-cancel, "0" shows
        // submit only, and any other value shows none.
        if (detailType == "1" || detailType == "4") when (uploadInvoicesCommissionDetail.support_revoke) {
            "1" -> {
                llCommissionDetailSubmitAndCancel.visibility = View.VISIBLE
                marginLayoutParams.addRule(RelativeLayout.ABOVE, R.id.llCommissionDetailSubmitAndCancel)
            }
            "0" -> {
                llCommissionDetailSubmit.visibility = View.VISIBLE
                marginLayoutParams.addRule(RelativeLayout.ABOVE, R.id.llCommissionDetailSubmit)
            }
        }
    }

    override fun showRevokeError(message: String) {
        // Revoke and submit results both end the same way: the previous list is told to refresh
        // before this screen closes, so the changed status shows there.
        EventBus.getDefault().post(RefreshGetter("refresh"))
        showMessage(message)
        killMyself()
    }

    /**
     * Works the same way as showRevokeError: it asks the earlier list to refresh, shows the
     * message, then closes.
     */
    override fun showSubmitError(message: String) {
        EventBus.getDefault().post(RefreshGetter("refresh"))
        showMessage(message)
        killMyself()
    }

    private fun submitInvoices() {
        // Checks run in a fixed order: invoices present, stamped sheets present, then both uploads
        // finished. The first failure shows its message and stops.
        if (invoiceImages.size == 0) {
            showMessage("请上传发票")
            return
        }
        if (contactImages.size == 0) {
            showMessage("请上传结佣盖章单")
            return
        }
        if (isInvoiceUploadComplete() && isContactUploadComplete()) {
            // Each list goes out as a JSON array of the URL strings reported by the upload events.
            presenter?.submitInvoice(sgId, Gson().toJson(invoiceImages), Gson().toJson(contactImages))
        } else {
            showMessage("图片正在上传")
        }
    }

    /**
     * Finished means the fragment's imageList has exactly one more entry than the uploaded URLs.
     * For example, 3 URLs with a list of 4 gives true. A missing fragment or list gives false.
     */
    private fun isInvoiceUploadComplete(): Boolean {
        val imageList = imageAdapter?.uploadInvoiceFragment?.imageList
        val invoiceSize = invoiceImages.size
        return !(imageList == null || invoiceSize != imageList.size - 1)
    }

    private fun isContactUploadComplete(): Boolean {
        val imageList = imageAdapter?.uploadCommissionFragment?.imageList
        val contactSize = contactImages.size
        // At 9 URLs the list must also hold 9, so there is no extra entry. For example, 9 and 9
        // gives true, 5 and 6 gives true, and 5 and 5 gives false. The invoice check has no such
        // case.
        return when (contactSize) {
            9 -> contactSize == imageList?.size
            else -> !(imageList == null || contactSize != imageList.size - 1)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1994: 发票图片, 1995: 结佣盖章单图片
        when (requestCode) {
            // Request codes route the picker result to the fragment that started it. Other codes
            // go nowhere.
            1994 -> imageAdapter?.uploadInvoiceFragment?.onActivityResult(requestCode, resultCode, data)
            1995 -> imageAdapter?.uploadCommissionFragment?.onActivityResult(requestCode, resultCode, data)
        }
        // When images were picked, the dialog stays until an ImageFolder event calls hideLoading
        // after the upload.
        if (PictureSelector.obtainMultipleResult(data).isNotEmpty()) showLoading()
    }

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun hideLoading() {
        dismissLoading()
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

    override fun onDestroy() {
        super.onDestroy()
        ApiSigner.release(ourActivity)
    }

    /**
     * Only the two event handlers change these lists. submitInvoices reads them to check and send
     * the upload.
     */
    private val contactImages = ArrayList<String>()
    private val invoiceImages = ArrayList<String>()

    /**
     * Runs on the main thread, so the list change and hideLoading are UI-safe. Each event replaces
     * the whole list for its folder, and any other folder name changes nothing but still hides the
     * dialog.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    fun uploadImageSuccessEvent(uploadImageSuccessEvent: ImageFolder) {
        if (uploadImageSuccessEvent.folder == "contact") {
            contactImages.clear()
            contactImages.addAll(uploadImageSuccessEvent.imageUrls)
        }
        if (uploadImageSuccessEvent.folder == "invoice") {
            invoiceImages.clear()
            invoiceImages.addAll(uploadImageSuccessEvent.imageUrls)
        }
        hideLoading()
    }

    @Subscriber(mode = ThreadMode.MAIN)
    fun uploadImageDeleteEvent(uploadImageDeleteEvent: FolderPosition) {
        if (uploadImageDeleteEvent.folder == "contact") {
            contactImages.removeAt(uploadImageDeleteEvent.position)
        }
        if (uploadImageDeleteEvent.folder == "invoice") {
            invoiceImages.removeAt(uploadImageDeleteEvent.position)
        }
    }
}
