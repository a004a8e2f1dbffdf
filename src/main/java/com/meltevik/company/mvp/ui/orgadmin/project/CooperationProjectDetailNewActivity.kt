package com.meltevik.company.mvp.ui.orgadmin.project

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.core.content.FileProvider
import com.meltevik.company.CompanyApplication
import com.meltevik.company.R
import com.meltevik.company.di.component.ProjectComponent
import com.meltevik.company.di.provider.CooperationProjectDetailNewModule
import com.meltevik.company.mvp.contract.AgreementContract
import com.meltevik.company.mvp.presenter.CooperationProjectDetailNewPresenter
import com.meltevik.company.mvp.ui.BaseActivity
import com.meltevik.company.mvp.ui.widget.X5WebView
import com.meltevik.company.utils.FileDownloader
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.dortefen.wmda.autobury.WmdaAgent
import java.io.File
import java.lang.ref.WeakReference

class CooperationProjectDetailNewActivity : BaseActivity<CooperationProjectDetailNewPresenter>(), AgreementContract.AgreementView {

    private var viewCache: HashMap<Int, View?>? = null
    private var alertDialog: AlertDialog? = null
    private lateinit var projectId: String
    private lateinit var url: String
    private var downloadMode = "no"
    private lateinit var downUrl: String

    private lateinit var mHandler: ActivityHandler

    /**
     * Called once the agreement is saved; a null message throws here.
     */
    override fun showAgreementResult(s: String?) {
        if (alertDialog?.isShowing == true) alertDialog?.dismiss()
        showMessage(s!!)
        killMyself()
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        ProjectComponent
            .builder()
            .appComponent(appComponent)
            .presenterModule(CooperationProjectDetailNewModule(this))
            .build()
            .inject(this)
    }

    // what == 1: download failed, what == 2: download finished (obj is the saved file)
    private class ActivityHandler(activity: CooperationProjectDetailNewActivity) : Handler() {
        /**
         * Holds the activity weakly so a pending download message does not keep a finished
         * activity alive; once it is collected, messages are dropped.
         */
        private val activityRef: WeakReference<CooperationProjectDetailNewActivity>? = WeakReference(activity)
        override fun handleMessage(msg: Message?) {
            // Messages arriving after the activity is gone are ignored.
            activityRef?.get()?.let {
                when (msg?.what) {
                    1 -> {
                        Toast.makeText(it, "下载模板出错，请重试", Toast.LENGTH_SHORT).show()
                    }
                    2 -> {
                        // obj must be a File for what 2; any other type throws ClassCastException
                        // here.
                        it.showDownloadedDialog(msg.obj as File)
                    }
                }
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        mHandler = ActivityHandler(this)
        setTitle("项目合作协议")
        intent.extras?.let {
            val tempMode = it.getString("BUNDLE_3")
            // A missing BUNDLE_3 becomes "", which takes the non-download branch like "no".
            downloadMode = tempMode ?: ""
            if (downloadMode == "yes") {
                // downUrl is only assigned in download mode; without it the later isEmpty check
                // would throw UninitializedPropertyAccessException, but iv_download is only
                // visible in that mode.
                downUrl = it.getString("DOWNLOAD_URL").let {
                    it ?: ""
                }
                (getViewById(R.id.ll_show) as LinearLayout).visibility = View.GONE
                (getViewById(R.id.iv_download) as ImageView).visibility = View.VISIBLE
            } else {
                (getViewById(R.id.ll_show) as LinearLayout).visibility = View.VISIBLE
                (getViewById(R.id.iv_download) as ImageView).visibility = View.GONE
            }
            // url and projectId stay uninitialized when the intent has no extras, so loadUrl and
            // saveAgreement would then throw.
            url = it.getString("sign_url").let { it ?: "" }
            projectId = it.getString("project_id").let { it ?: "" }
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
        (getViewById(R.id.btn_agree) as Button).setOnClickListener {
            WmdaAgent.onViewClick(it)
            presenter?.saveAgreement(projectId)
        }
        (getViewById(R.id.btn_consider) as Button).setOnClickListener {
            WmdaAgent.onViewClick(it)
            showUnsignedDialog()
        }
        initWebView()
        //下载本地
        (getViewById(R.id.iv_download) as ImageView).setOnClickListener {
            WmdaAgent.onViewClick(it)
            if (downUrl.isEmpty()) {
                Toast.makeText(getOurActivity(), "文件不存在,无法下载", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Returns the local target path for downUrl; if that file already exists it is reused
            // and nothing is downloaded again.
            val file = FileDownloader.getInstance().getDownloadFile(downUrl, getOurActivity(), "pdf", "Cooperation")
            if (file.exists()) {
                showDownloadedDialog(file)
            } else {
                showLoading()
                FileDownloader.getInstance().createFile(file.path)
                FileDownloader.getInstance().download(downUrl, file, object : FileDownloader.DownloadListener {
                    override fun onProgress(p: Int) {
                    }

                    override fun onSuccess() {
                        hideLoading()
                        val msg = Message()
                        msg.what = 2
                        msg.obj = file
                        // The listener callbacks may run off the main thread, so the file is
                        // handed to mHandler rather than shown directly; what 2 means success with
                        // obj as the File.
                        mHandler.sendMessage(msg)
                    }

                    override fun onFailure() {
                        hideLoading()
                        // what 1 makes the handler show the retry toast.
                        mHandler.sendEmptyMessage(1)
                    }
                })
            }
        }
        val map = hashMapOf<String, String>().apply {
            // If there is no login token the header carries the literal text "Bearer null".
            put("Authorization", "Bearer ${CompanyApplication.instance.loginToken?.access_token}")
        }
        (getViewById(R.id.webView) as X5WebView).loadUrl(url, map)
    }

    private fun showDownloadedDialog(arV: File) {
        AlertDialog.Builder(getOurActivity())
            .setTitle("文件已下载至：")
            .setMessage(arV.absolutePath)
            .setPositiveButton("去分享") { dialog, which ->
                WmdaAgent.onDialogClick(dialog, which)
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    val contentUri: Uri = FileProvider.getUriForFile(
                        getOurActivity(),
                        "${getOurActivity().packageName}.fileprovider",
                        arV
                    )
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    intent.putExtra(Intent.EXTRA_STREAM, contentUri)
                } else {
                    intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(arV))
                }
                intent.type = "application/pdf"
                val share = Intent.createChooser(intent, "文件分享")
                startActivity(share)
            }
            .setNegativeButton("我知道了", null)
            .create().show()
    }

    private fun initWebView() {
        val settings = (getViewById(R.id.webView) as X5WebView).settings
        settings.apply {
            allowFileAccess = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
            setSupportZoom(false)
            builtInZoomControls = true
            useWideViewPort = true
            setSupportMultipleWindows(false)
            loadWithOverviewMode = true
            setAppCacheEnabled(true)
            domStorageEnabled = true
            javaScriptEnabled = true
            setGeolocationEnabled(true)
            setAppCacheMaxSize(Long.MAX_VALUE)
            val appCachePath = getDir("appcache", MODE_PRIVATE)
            setAppCachePath(appCachePath.path)
            val databasePath = getDir("databases", MODE_PRIVATE)
            setDatabasePath(databasePath.path)
            val geolocationDatabasePath = getDir("geolocation", MODE_PRIVATE)
            setGeolocationDatabasePath(geolocationDatabasePath.path)
            pluginState = WebSettings.PluginState.ON_DEMAND
        }
        (getViewById(R.id.webView) as X5WebView).setWebViewClient(DetailWebViewClient())
        (getViewById(R.id.webView) as X5WebView).webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // Progress callbacks can arrive when the bar is absent; they are ignored then.
                getViewById(R.id.pb_web_progress) ?: return
                // 100 means loading finished; any lower value reshows the bar if an earlier load
                // hid it.
                if (newProgress == 100) {
                    (getViewById(R.id.pb_web_progress) as ProgressBar).visibility = View.GONE
                } else {
                    if ((getViewById(R.id.pb_web_progress) as ProgressBar).visibility == View.GONE) {
                        (getViewById(R.id.pb_web_progress) as ProgressBar).visibility = View.VISIBLE
                    }
                    (getViewById(R.id.pb_web_progress) as ProgressBar).progress = newProgress
                }
                super.onProgressChanged(view, newProgress)
            }
        }
        // setMixedContentMode only exists from API 21; http resources do not load inside https
        // pages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW)
        }
    }

    private fun showUnsignedDialog() {
        // Kept in a field so showAgreementResult can dismiss it before the activity finishes.
        alertDialog = AlertDialog.Builder(getOurActivity())
                .setMessage("未完成签约机构下经纪人不能报备客户到该项目，确认不签约？")
                .setPositiveButton("同意签约") { dialog, which ->
                    WmdaAgent.onDialogClick(dialog, which)
                    // Agreeing from the dialog sends the same request as btn_agree.
                    presenter?.saveAgreement(projectId)
                }
                .setNegativeButton("暂不签约") { dialog, which ->
                    WmdaAgent.onDialogClick(dialog, which)
                    dialog.dismiss()
                    killMyself()
                }
                .create()
        alertDialog?.show()
    }

    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {
        finish()
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    /**
     * Caches lookups per id, but a null result is stored as null and looked up again on each call.
     */
    override fun getViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = this.findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    override fun initView(savedInstanceState: Bundle?) = R.layout.activity_cooperation_project_detail
}
