/*
 * Runs a form for adding or editing an organisation's invoice details: account name, bank, account
 * number, invoice type, tax rate and uploaded notice-letter images. initData hosts the image
 * upload fragment, reads the mode from the intent and asks the presenter for prefill data, which
 * arrives in showInvoiceInformationPre to fill the fields and wire the pickers. Uploaded image
 * URLs reach imagesList through EventBus events tagged with the folder "explain", and submit only
 * proceeds once that list matches the fragment's adapter. Template download goes presenter →
 * showNoticeError → FileDownloader → mHandler → share dialog.
 */
package com.meltevik.company.reconsitution.mvp.ui.invoice

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.InputFilter
import android.text.InputType
import android.widget.Toast

import androidx.core.content.FileProvider

import cn.dreamtobe.kpswitch.util.KeyboardUtil
import com.meltevik.company.R
import com.meltevik.company.app.util.ApiSigner
import com.meltevik.company.reconsitution.component.DaggerAddInvoiceInformationComponent
import com.meltevik.company.reconsitution.module.AddInvoiceInformationModule
import com.meltevik.company.reconsitution.event.FolderPosition
import com.meltevik.company.reconsitution.event.ImageFolder
import com.meltevik.company.reconsitution.event.RefreshGetter
import com.meltevik.company.reconsitution.mvp.contract.AddInvoiceContract
import com.meltevik.company.reconsitution.mvp.model.entity.Bottom2TopEntity
import com.meltevik.company.reconsitution.mvp.model.entity.CompanyInvoiceInformationPre
import com.meltevik.company.reconsitution.mvp.presenter.AddInvoiceInformationPresenter
import com.meltevik.company.reconsitution.mvp.ui.base.BaseToolbarActivity
import com.meltevik.company.reconsitution.mvp.ui.widget.BottomChoosePopup
import com.meltevik.company.utils.FileDownloader
import com.google.gson.Gson
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.luck.picture.lib.PictureSelector

import java.io.File

import kotlinx.android.synthetic.main.activity_add_invoice_information.*

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class AddInvoiceInformationActivity : BaseToolbarActivity<AddInvoiceInformationPresenter>(),
        AddInvoiceContract.AddInvoiceView {
    /**
     * Created in initData, so touching it earlier throws for an uninitialised lateinit property.
     */
    private lateinit var uploadImageFragment: UploadImageFragment
    /**
     * Built on the first tap and reused on every later tap, so it keeps the list it was given the
     * first time.
     */
    private var invoiceTypePicker: BottomChoosePopup<Bottom2TopEntity>? = null
    private var invoicePointPicker: BottomChoosePopup<Bottom2TopEntity>? = null
    /**
     * Set when submit is tapped while uploads are pending, so the next upload-complete event shows
     * a toast.
     */
    private var toastOnUploadSuccess = false
    /**
     * Positions into invoiceTypeList and invoicePointList that submit turns into ids; they stay 0
     * until a preselected match or picker choice changes them.
     */
    private var invoiceTypeIndex = 0
    private var invoicePointIndex = 0
    /**
     * Either "INVOICE_INFORMATION_ADD" or "INVOICE_INFORMATION_EDIT"; any other value means no
     * prefill request and a submit that sends nothing.
     */
    private var invoiceMode = ""
    private var invoiceInformationId = ""
    private val invoiceTypeList = ArrayList<Bottom2TopEntity>()
    private val invoicePointList = ArrayList<Bottom2TopEntity>()
    /**
     * URLs of finished uploads for the "explain" folder, replaced wholesale on each upload event
     * and trimmed by position on delete.
     */
    private val imagesList = ArrayList<String>()

    /**
     * Created with the no-argument constructor during construction, so it runs on the activity's
     * main looper; what 1 reports a failed download and what 2 carries the downloaded File.
     */
    private val mHandler = object : Handler() {
        override fun handleMessage(message: Message?) {
            when (message?.what) {
                1 -> Toast.makeText(ourActivity, "下载模板出错，请重试", Toast.LENGTH_SHORT).show()
                2 -> {
                    // obj must be the File placed there by the download success callback.
                    val file = message?.obj as File
                    showDownloadDialog(file)
                }
            }
        }
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        // The module receives this activity as the view the presenter reports back to.
        DaggerAddInvoiceInformationComponent
                .builder()
                .appComponent(appComponent)
                .repositoryModule(AddInvoiceInformationModule(this))
                .build().inject(this)
    }

    override fun initView(savedInstanceState: Bundle?) = R.layout.activity_add_invoice_information

    override fun initData(savedInstanceState: Bundle?) {
        setTitle("机构开票信息")
        // The "explain" tag is the folder name that both EventBus subscribers below filter on.
        uploadImageFragment = UploadImageFragment.newInstance(1995, 9, ourActivity, "explain", false, null)
        supportFragmentManager.beginTransaction().also {
            it.replace(R.id.flFragmentUploadImage, uploadImageFragment)
        }.commit()

        invoiceMode = intent.getStringExtra("INVOICE_INFORMATION")
        when (invoiceMode) {
            "INVOICE_INFORMATION_ADD" -> presenter?.requestInvoiceInformationPreSave("")
            "INVOICE_INFORMATION_EDIT" -> {
                // Edit mode carries the record id in BUNDLE_1; it is used for both the prefill
                // request and the later update.
                invoiceInformationId = intent.getStringExtra("BUNDLE_1")
                presenter?.requestInvoiceInformationPreSave(invoiceInformationId)
            }
        }

        btnAddInvoiceSubmit.setOnClickListener {
            // Checks run top to bottom and only the first failing one shows its toast.
            when {
                ltrBankBankAccount.rightText == "" -> {
                    showMessage("请填写开户名称")
                }
                ltrBankBankName.rightText == "" -> {
                    showMessage("请填写开户行")
                }
                ltrBankUserAccount.rightText == "" -> {
                    showMessage("请填写账号")
                }
                ltrInvoiceType.rightChooseText == "" -> {
                    showMessage("请选择发票类型")
                }
                ltrInvoicePoint.rightChooseText == "" -> {
                    showMessage("请选择发票税率")
                }
                // When the adapter's first item is the camera entry, no image has been picked, so
                // the notice letter is treated as missing.
                uploadImageFragment.imageAdapter?.data?.get(0)?.chooseType == "CAMERA_PICTURE" -> {
                    showMessage("请上传告知函")
                }
                else -> {
                    // Gson serialises imagesList as a JSON array of URL strings, e.g.
                    // ["a.jpg","b.jpg"].
                    if (isImageListComplete()) {
                        when (invoiceMode) {
                            "INVOICE_INFORMATION_ADD" -> presenter?.addInvoiceInformation(
                                    invoiceTypeList[invoiceTypeIndex].id.toString(),
                                    invoicePointList[invoicePointIndex].id.toString(),
                                    ltrBankBankName.rightText,
                                    ltrBankBankAccount.rightText,
                                    ltrBankUserAccount.rightText,
                                    Gson().toJson(imagesList)
                            )
                            "INVOICE_INFORMATION_EDIT" -> presenter?.updateInvoiceInformation(
                                    invoiceInformationId,
                                    invoiceTypeList[invoiceTypeIndex].id.toString(),
                                    invoicePointList[invoicePointIndex].id.toString(),
                                    ltrBankBankName.rightText,
                                    ltrBankBankAccount.rightText,
                                    ltrBankUserAccount.rightText,
                                    Gson().toJson(imagesList)
                            )
                        }
                    } else {
                        // The flag makes uploadImageSuccessEvent announce completion, after which
                        // the user must tap submit again.
                        showMessage("图片正在上传")
                        toastOnUploadSuccess = true
                    }
                }
            }
        }
    }

    // Checks whether every selected image has finished uploading
    private fun isImageListComplete(): Boolean {
        // Compares finished uploads with the adapter's item count, which is one larger than the
        // upload count except at 9 uploads, e.g. 3 uploads with 4 adapter items gives true, 3 with
        // 3 gives false, 9 with 9 gives true, and a null adapter or data list gives false.
        return when {
            imagesList.size == 9 -> imagesList.size == this.uploadImageFragment.imageAdapter?.data?.size
            imagesList.size == 0 -> imagesList.size == this.uploadImageFragment.imageAdapter?.data?.size
            imagesList.size != 0 && imagesList.size != 9 -> imagesList.size == this.uploadImageFragment.imageAdapter?.data?.size?.minus(
                    1)
            else -> false
        }
    }

    /**
     * Fills the form from server data; every call resets the lists and selections and reattaches
     * the click listeners.
     */
    override fun showInvoiceInformationPre(data: CompanyInvoiceInformationPre) {
        ltrBankBankAccount.rightText = data.bank_account.toString()
        ltrBankBankName.rightText = data.bank_name.toString()
        ltrBankUserAccount.rightText = data.bank_no.toString()

        // Number keypad with a decimal flag for the account number, and a 50-character cap on all
        // three text fields.
        ltrBankUserAccount.editText.inputType= InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        ltrBankUserAccount.editText.filters = arrayOf(InputFilter.LengthFilter(50))
        ltrBankBankAccount.editText.filters = arrayOf(InputFilter.LengthFilter(50))
        ltrBankBankName.editText.filters = arrayOf(InputFilter.LengthFilter(50))

        // A null list from the server leaves the matching list empty rather than keeping stale
        // entries.
        invoiceTypeList.clear()
        data.invoice_type?.let { invoiceTypeList.addAll(it) }
        invoicePointList.clear()
        data.invoice_ratio?.let { invoicePointList.addAll(it) }

        // Scans the whole list, so if several ids match the last one wins; with no match the label
        // stays unchanged and the index keeps its old value.
        invoiceTypeList.withIndex().forEach { indexedValue ->
            if (indexedValue.value.id == data.invoice_type_selected) {
                ltrInvoiceType.rightChooseText = indexedValue.value.name.toString()
                invoiceTypeIndex = indexedValue.index
            }
        }
        invoicePointList.withIndex().forEach { indexedValue ->
            if (indexedValue.value.id == data.invoice_ratio_selected) {
                ltrInvoicePoint.rightChooseText = indexedValue.value.name.toString()
                invoicePointIndex = indexedValue.index
            }
        }

        ltrInvoiceType.setOnClickListener {
            KeyboardUtil.hideKeyboard(it)
            if (invoiceTypePicker == null) {
                // The popup reads data.invoice_type directly and needs it non-null; the chosen
                // position indexes invoiceTypeList, which was filled from the same list.
                invoiceTypePicker = BottomChoosePopup<Bottom2TopEntity>(ourActivity, data.invoice_type!!, { pos, bType ->
                    invoiceTypeIndex = pos
                    ltrInvoiceType.rightChooseText = bType?.name.toString()
                })
            }
            invoiceTypePicker?.showPopupWindow()
        }

        ltrInvoicePoint.setOnClickListener {
            KeyboardUtil.hideKeyboard(it)
            if (invoicePointPicker == null) {
                invoicePointPicker = BottomChoosePopup<Bottom2TopEntity>(ourActivity, data.invoice_ratio!!, { pos, bType ->
                    invoicePointIndex = pos
                    ltrInvoicePoint.rightChooseText = bType?.name.toString()
                })
            }
            invoicePointPicker?.showPopupWindow()
        }

        tvDownloadMould.setOnClickListener {
            KeyboardUtil.hideKeyboard(it)
            // The presenter answers with the template URL through showNoticeError.
            presenter?.requestAccountChange()
        }
    }

    /**
     * Maps the URL to a local file under the given folder names; an existing file is shown at
     * once, otherwise it is created and downloaded behind the loading dialog.
     */
    override fun showNoticeError(url: String) {

        val downloadFile = FileDownloader.getInstance().getDownloadFile(url, ourActivity, "orgChangeMode", "Notification")

        if (downloadFile.exists()) {
            showDownloadDialog(downloadFile)
        } else {
            showLoading()
            FileDownloader.getInstance().createFile(downloadFile.path)
            // Both outcomes go through mHandler rather than showing UI directly from the listener.
            FileDownloader.getInstance().download(url, downloadFile, object : FileDownloader.DownloadListener {
                override fun onSuccess() {
                    hideLoading()
                    val message = Message()
                    message.what = 2
                    message.obj = downloadFile
                    mHandler.sendMessage(message)
                }

                override fun onProgress(progress: Int) {
                }

                override fun onFailure() {
                    hideLoading()
                    mHandler.sendEmptyMessage(1)
                }

            })
        }
    }

    /**
     * Shows where the template was saved and offers to share it as a Word document through the
     * system chooser.
     */
    private fun showDownloadDialog(downloadFile: File) {
        val dialog = AlertDialog.Builder(ourActivity)
                .setTitle("模板已下载至：")
                .setMessage(downloadFile.absolutePath)
                .setPositiveButton("去分享") { dialog, _ ->
                    val it = Intent()
                    it.action = Intent.ACTION_SEND
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        val contentUri = FileProvider.getUriForFile(
                                ourActivity,
                                "${ourActivity.packageName}.fileprovider",
                                downloadFile)
                        it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        it.putExtra(Intent.EXTRA_STREAM, contentUri)
                    } else {
                        it.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(downloadFile))
                    }
                    it.type = "application/msword"
                    val intent = Intent.createChooser(it, "文件分享")
                    startActivity(intent)
                }
                .setNegativeButton("我知道了", null)
                .create()
        dialog.show()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The upload fragment handles the picked images; if the picker returned any, the loading
        // dialog stays up until uploadImageSuccessEvent hides it.
        uploadImageFragment.onActivityResult(requestCode, resultCode, data)
        if (PictureSelector.obtainMultipleResult(data).size != 0) {
            showLoading()
        }
    }

    /**
     * Called after a successful add: posts a refresh event for listening screens, shows "added
     * successfully" and closes.
     */
    override fun showInvoiceError(message: String) {
        EventBus.getDefault().post(RefreshGetter("refresh"))
        showMessage("新增成功")
        killMyself()
    }

    /**
     * Same as above for a successful update.
     */
    override fun showBankError(message: String) {
        EventBus.getDefault().post(RefreshGetter("refresh"))
        showMessage("更新成功")
        killMyself()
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
        // Releases signer resources tied to this activity after the base teardown.
        ApiSigner.release(ourActivity)
    }

    /**
     * Runs on the main thread; events for other folders are ignored, but the loading dialog is
     * hidden for every event.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    fun uploadImageSuccessEvent(uploadImageSuccessEvent: ImageFolder) {
        if (uploadImageSuccessEvent.folder == "explain") {
            imagesList.clear()
            imagesList.addAll(uploadImageSuccessEvent.imageUrls)
            if (toastOnUploadSuccess) {
                showMessage("图片上传完成")
            }
        }
        hideLoading()
    }

    @Subscriber(mode = ThreadMode.MAIN)
    fun uploadImageDeleteEvent(uploadImageDeleteEvent: FolderPosition) {
        if (uploadImageDeleteEvent.folder == "explain") {
            imagesList.removeAt(uploadImageDeleteEvent.position)
        }
    }
}
