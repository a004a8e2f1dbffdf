/*
 * Edits an organisation's settlement details: six text fields are filled from the application's
 * user model, the user attaches one photo from the camera or gallery, and the submit menu item
 * checks the fields, uploads the photo and hands the returned URL plus the field texts to the
 * presenter. A template file can also be downloaded and shared. Upload and download callbacks post
 * a Message to mHandler, which picks the action by its what code: 0 submits, 1 shows a download
 * error, 2 opens the share dialog. Submitting needs picturePath, which only onActivityResult sets.
 */
package com.meltevik.company.mvp.ui.orgadmin.user

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.FileProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.meltevik.company.CompanyApplication
import com.meltevik.company.R
import com.meltevik.company.app.getPickedImagePaths
import com.meltevik.company.app.openCameraPicker
import com.meltevik.company.app.openGalleryPicker
import com.meltevik.company.app.util.ApiSigner
import com.meltevik.company.di.component.OrgInfoEditComponent
import com.meltevik.company.di.provider.OrgInfoEditModule
import com.meltevik.company.mvp.contract.InvoiceContract
import com.meltevik.company.mvp.presenter.OrgInfoEditPresenter
import com.meltevik.company.mvp.ui.BaseActivity
import com.meltevik.company.mvp.ui.widget.XEditText
import com.meltevik.company.params.Placeholder
import com.meltevik.company.utils.FileDownloader
import com.meltevik.company.utils.upload.FileUploader
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.tbruyelle.rxpermissions2.RxPermissions
import com.dortefen.wos.OperationResult
import com.dortefen.wos.WosUploader

import org.greenrobot.eventbus.EventBus

import java.io.File

/**
 * 修改机构结算信息
 */
class OrgInfoEditActivity : BaseActivity<OrgInfoEditPresenter>(),
    InvoiceContract.InvoiceView {
    /**
     * Filled on demand by getViewById, mapping a view id to the view found for it.
     */
    private var viewCache: HashMap<Int, View>? = null

    /**
     * Empty until onActivityResult stores the first picked image path; submit is refused while it
     * is empty.
     */
    private var picturePath = ""

    /**
     * Assigned only inside createImagePath, so reading it before that method has run throws.
     */
    private lateinit var mTempFile: File

    /**
     * Set in initData from the user model's template_url, or left empty when that is absent.
     */
    private var templateUrl = ""

    /**
     * Passed to both pickers; this class never adds to it.
     */
    private val selectedMedia = ArrayList<LocalMedia>()

    /**
     * The no-argument Handler binds to the thread that builds the activity, the main thread, so
     * the toasts, dialogs and view reads below run there whatever thread the callbacks used.
     */
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message?) {
            if (msg?.what == 0) {
                hideLoading()
                // The uploaded URL comes first, then the field texts in order: company name,
                // account name, bank, account number, contact name, phone. They are read when the
                // message is handled, not when they were checked.
                presenter?.submit(
                    msg.obj.toString(),
                    getViewById(R.id.et_company_name).let { (it as XEditText).text.toString() },
                    getViewById(R.id.et_open_name).let { (it as XEditText).text.toString() },
                    getViewById(R.id.et_bank).let { (it as XEditText).text.toString() },
                    getViewById(R.id.et_account).let { (it as XEditText).text.toString() },
                    getViewById(R.id.et_name).let { (it as XEditText).text.toString() },
                    getViewById(R.id.et_phone).let { (it as XEditText).text.toString() }
                )
            } else if (msg?.what == 1) {
                // Sent by the download's onFailure.
                Toast.makeText(getOurActivity(), "下载模板出错，请重试", Toast.LENGTH_SHORT).show()
            } else if (msg?.what == 2) {
                // Sent by the download's onSuccess, carrying the saved file.
                val file = msg.obj as File
                showShareDialog(file)
            }
        }
    }


    /**
     * Builds the injection component; the module receives this activity as the presenter's view.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        OrgInfoEditComponent
            .builder()
            .initialize(appComponent)
            .module(OrgInfoEditModule(this))
            .build()
            .inject(this)
    }

    /**
     * Returns only the layout id; the base class is expected to set it as the content view.
     */
    override fun initView(savedInstanceState: Bundle?) = R.layout.activity_org_info_edit

    override fun initData(savedInstanceState: Bundle?) {
        setTitle("机构结算信息")
        //赋值各文本框
        val userModelEntity = CompanyApplication.getInstance().userModel
        templateUrl = userModelEntity?.old?.template_url ?: ""
        (getViewById(R.id.et_company_name) as XEditText).setText(userModelEntity?.old?.registered_name)
        (getViewById(R.id.et_open_name) as XEditText).setText(userModelEntity?.old?.account_name)
        (getViewById(R.id.et_bank) as XEditText).setText(userModelEntity?.old?.bank_name)
        (getViewById(R.id.et_account) as XEditText).setText(userModelEntity?.old?.account_number)
        (getViewById(R.id.et_name) as XEditText).setText(userModelEntity?.old?.contact_name)
        (getViewById(R.id.et_phone) as XEditText).setText(userModelEntity?.old?.contact_phone)


        (getViewById(R.id.iv_change_info) as ImageView).setOnClickListener {
            // RxPermissions emits a single true only when both permissions are granted, otherwise
            // false.
            RxPermissions(getOurActivity())
                .request(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe { handlePermission(it) }
        }

        //跳转到下载模板
        (getViewById(R.id.tv_change) as TextView).setOnClickListener {
            // The destination file is worked out from the URL; an existing file is shared at once,
            // with no new download.
            val saveFile = FileDownloader.getInstance()
                .getDownloadFile(templateUrl, getOurActivity(), "orgChangeMode", "Notification")
            if (saveFile.exists()) {
                showShareDialog(saveFile)
                return@setOnClickListener
            }
            showLoading()
            // The target file is created before the download starts writing into it.
            FileDownloader.getInstance().createFile(saveFile.path)
            FileDownloader.getInstance().download(templateUrl, saveFile, object : FileDownloader.DownloadListener {
                override fun onProgress(progress: Int) {
                }

                // The dialog is not shown here; it is routed through mHandler with what 2.
                override fun onSuccess() {
                    hideLoading()
                    val message = Message()
                    message.what = 2
                    message.obj = saveFile
                    mHandler.sendMessage(message)
                }

                override fun onFailure() {
                    hideLoading()
                    mHandler.sendEmptyMessage(1)
                }
            })
        }
    }

    /**
     * When permission is granted, a chooser is shown: item 0 opens the camera and item 1 the
     * gallery. Both use CHOOSE_REQUEST, so onActivityResult handles their results the same way. A
     * denial goes to showMessage.
     */
    private fun handlePermission(granted: Boolean) {
        if (granted) {
            //有权限
            val items = arrayOf<CharSequence>("拍照", "从相册选择")
            androidx.appcompat.app.AlertDialog.Builder(getOurActivity())
                .setTitle("上传发票")
                .setItems(items) { di, index ->
                    if (index == 0) {
                        // createImagePath is run for its effect on mTempFile; its returned path is
                        // discarded here.
                        createImagePath()
                        openCameraPicker(getOurActivity(), selectedMedia) { createImagePath() }
                            .forResult(PictureConfig.CHOOSE_REQUEST)
                    } else if (index == 1) {
                        // Limited to one image in single-selection mode.
                        openGalleryPicker(getOurActivity(), { createImagePath() }, selectedMedia, 1)
                            .selectionMode(PictureConfig.SINGLE)
                            .forResult(PictureConfig.CHOOSE_REQUEST)
                    }
                }
                .create()
                .show()
        } else {
            //权限被拒绝
            showMessage("拍照权限被拒绝，无法使用拍照功能")
        }
    }

    private fun showShareDialog(file: File) {
        AlertDialog.Builder(getOurActivity())
            .setTitle("模板已下载至：")
            .setMessage(file.absolutePath)
            .setPositiveButton("去分享") { _, _ ->
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//android 7.0开始
                    //设置共享文件
                    val contentUri = FileProvider.getUriForFile(getOurActivity(), getOurActivity().packageName + ".fileprovider", file)
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)//添加这一句表示对目标应用临时授权该Uri所代表的文件
                    intent.putExtra(Intent.EXTRA_STREAM, contentUri)
                } else {
                    intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file))
                }
                // The shared file is labelled as a Word document whatever its real content.
                intent.type = "application/msword"
                val chooserIntent = Intent.createChooser(intent, "文件分享")
                startActivity(chooserIntent)
            }
            .setNegativeButton("我知道了", null).create().show()
    }

    /**
     * Empty, so messages sent here, such as the permission denial, are not shown.
     */
    override fun showMessage(message: String) {

    }

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    /**
     * Posts a Placeholder event so EventBus subscribers can react, then returns RESULT_OK with the
     * key from ApiSigner mapped to SUCCESS and closes.
     */
    override fun onSubmitSuccess() {
        EventBus.getDefault().post(Placeholder())
        Toast.makeText(getOurActivity(), "提交成功，信息审核中，请耐心等待，如有问题请联系拓展！", Toast.LENGTH_LONG).show()
        val intent = Intent()
        intent.putExtra(ApiSigner.getResultKey(), "SUCCESS")
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Reuses the generic right-hand menu and renames its item to submit.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        val menuItem = menu!!.findItem(R.id.item_right)
        menuItem.setTitle("提交")
        return true
    }

    /**
     * The fields are checked in display order, and the first empty one stops the flow with a toast
     * and returns false. A null text throws through the non-null assertions.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item!!.itemId == R.id.item_right) {
            //提交信息之前的检验
            val enterCompanyName = (getViewById(R.id.et_company_name) as XEditText).text!!
            if (enterCompanyName.isEmpty()) {
                Toast.makeText(getOurActivity(), "请输入公司注册名称", Toast.LENGTH_SHORT).show()
                return false
            }
            val enterOpenName = (getViewById(R.id.et_open_name) as XEditText).text!!
            if (enterOpenName.isEmpty()) {
                Toast.makeText(getOurActivity(), "请输入开户名称", Toast.LENGTH_SHORT).show()
                return false
            }
            val enterBank = (getViewById(R.id.et_bank) as XEditText).text!!
            if (enterBank.isEmpty()) {
                Toast.makeText(getOurActivity(), "请输入开户行", Toast.LENGTH_SHORT).show()
                return false
            }
            val account = (getViewById(R.id.et_account) as XEditText).text!!
            if (account.isEmpty()) {
                Toast.makeText(getOurActivity(), "请输入账号", Toast.LENGTH_SHORT).show()
                return false
            }
            val name = (getViewById(R.id.et_name) as XEditText).text!!
            if (name.isEmpty()) {
                Toast.makeText(getOurActivity(), "请输入联系人姓名", Toast.LENGTH_SHORT).show()
                return false
            }
            val phone = (getViewById(R.id.et_phone) as XEditText).text!!
            if (phone.isEmpty()) {
                Toast.makeText(getOurActivity(), "请输入联系人手机", Toast.LENGTH_SHORT).show()
                return false
            }
            if (picturePath.isEmpty()) {
                Toast.makeText(getOurActivity(), "请上传账户变更告知函照片", Toast.LENGTH_SHORT).show()
                return false
            }
            showLoading()
            //上传图片
            FileUploader.upload(picturePath, "explain", object : WosUploader.UploadCallback {
                override fun onFailure(uploadTaskId: String?, error: OperationResult?) {
                    Log.d(TAG, "上传失败!uploadTaskId:$uploadTaskId;$error")
                    hideLoading()
                }

                override fun onSuccess(uploadTaskId: String?, uploadResult: WosUploader.UploadResult?) {
                    Log.d(TAG, "上传成功!uploadTaskId:$uploadTaskId;")
                    Log.d(TAG, "上传成功!url:${uploadResult?.url}")
                    // Throws if the result or its URL is null.
                    val url = uploadResult?.url!!
                    val message = Message()
                    message.what = 0
                    message.obj = url
                    mHandler.sendMessage(message)
                }
            })
        }
        // Reached after a submit has started too, so the menu selection is still passed to the
        // superclass.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Only the bounds of the first picked image are read, so no pixels are decoded, to size the
     * preview.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == PictureConfig.CHOOSE_REQUEST && getPickedImagePaths(data).isNotEmpty()) {
            picturePath = getPickedImagePaths(data)[0]
            val opt = BitmapFactory.Options()
            opt.inJustDecodeBounds = true
            BitmapFactory.decodeFile(getPickedImagePaths(data)[0], opt)
            // A width above 1080 forces a 1080×1920 frame whatever the real ratio. Example:
            // 3000×4000 gives 1080×1920. With sW = 990, sH = 1920*990/1080 = 1760. An 800×600
            // image keeps its size, so sH = 600*990/800 = 742 after integer division.
            val imageWidth = if (opt.outWidth > 1080) 1080 else opt.outWidth
            val imageHeight = if (opt.outWidth > 1080) 1920 else opt.outHeight
            // The preview width is the screen width less 30dp of margin.
            var sW = ApiSigner.getScreenWidth(getOurActivity()) - ApiSigner.dip2px(getOurActivity(), 30f)
            var sH = imageHeight * sW / imageWidth
            // Glide loads the image at exactly this computed size.
            val requestOptions = RequestOptions().override(sW, sH)
            Glide.with(getOurActivity())
                .load(getPickedImagePaths(data)[0]).apply(requestOptions)
                .into(getViewById(R.id.iv_change_info) as ImageView)
        }
    }

    /**
     * The file name comes from the current milliseconds. When external storage is mounted,
     * mTempFile goes into <external>/<package>/upload, which is created if missing, and the
     * directory path is returned. Otherwise it goes into filesDir and the file's own path is
     * returned.
     */
    private fun createImagePath(): String {
        val fileName = "${System.currentTimeMillis()}.png"
        val appPackageName = getOurActivity().packageName
        val appDir = File(
            Environment.getExternalStorageDirectory().absoluteFile,
            "$appPackageName/upload"
        )
        var newPath: String = ""
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            if (!appDir.exists()) {
                appDir.mkdirs()
            }
            mTempFile = File(appDir, fileName)
            newPath = appDir!!.path
        } else {
            //SD卡不可用，存到应用内部目录
            mTempFile = File(filesDir, fileName)
            newPath = mTempFile.path
        }
        return newPath
    }

    /**
     * Looks up each id with findViewById once and caches the result. A null result is cached too,
     * but since get then returns null it is looked up again next time.
     */
    override fun getViewById(id: Int): View? {
        if (viewCache == null) viewCache = HashMap()
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }
}
