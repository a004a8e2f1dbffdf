package com.meltevik.company.mvp.ui.orgadmin.project

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.FileProvider
import com.meltevik.company.CompanyApplication
import com.meltevik.company.R
import com.meltevik.company.di.component.DaggerProjectComponent
import com.meltevik.company.di.provider.CooperationProjectDetailModule
import com.meltevik.company.mvp.contract.SignContract
import com.meltevik.company.mvp.presenter.CooperationProjectDetailPresenter
import com.meltevik.company.mvp.ui.BaseActivity
import com.meltevik.company.utils.FileDownloader
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import kotlinx.android.synthetic.main.activity_cooperation_project_detail.*
import java.io.File
import java.lang.ref.WeakReference

/**
 * Displays a cooperation agreement page in a web view and lets the user sign it through the
 * presenter, or, when opened in download mode, fetch the agreement as a PDF and share it.
 * SignContract.SignView callbacks finish the screen once signing returns.
 */
class CooperationProjectDetailActivity : BaseActivity<CooperationProjectDetailPresenter>(), SignContract.SignView {

    /**
     * The presenter calls this after signContract finishes. It closes the confirm dialog if it is
     * still open, shows the result text and then finishes the activity, so both signing paths end
     * here.
     */
    override fun showSignResult(result: String?) {
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
        showMessage(result!!)
        killMyself()
    }

    /**
     * Read from the "project_id" extra in initData. Reused for signing, the page query and the
     * options-menu detail screen.
     */
    private lateinit var projectId: String
    /**
     * Holds the dialog from showSignConfirmDialog so showSignResult can dismiss it. Stays null
     * when signing starts from the agree button.
     */
    private var dialog: AlertDialog? = null
    /**
     * Assigned only when downloadFlag is "yes"; the download click handler reads it.
     */
    private lateinit var downUrl: String
    /**
     * Only the exact string "yes" from the "BUNDLE_3" extra switches to download mode. An absent
     * extra keeps "no" through the elvis in initData.
     */
    private var downloadFlag: String = "no"
    /**
     * Download callbacks post here, so the toast or share dialog runs on the looper of the thread
     * that created the handler in initData.
     */
    private lateinit var handler: ActivityHandler
    /**
     * Base page address from the "sign_url" extra; query parameters are appended before loading.
     */
    private lateinit var url: String

    /**
     * Keeps only a weak reference, so a pending message does not hold a finished activity.
     * Messages that arrive after it is collected are dropped.
     */
    private class ActivityHandler(activity: CooperationProjectDetailActivity) : Handler() {
        private val activityRef: WeakReference<CooperationProjectDetailActivity> = WeakReference(activity)

        override fun handleMessage(msg: Message?) {
            val activity = activityRef.get() ?: return
            // what 1 reports a failed download with a toast. what 2 carries the downloaded File in
            // obj and opens the share dialog.
            when (msg?.what) {
                1 -> Toast.makeText(activity, "下载模板出错，请重试", Toast.LENGTH_SHORT).show()
                2 -> {
                    val file = msg?.obj as File
                    activity.showDownloadDialog(file)
                }
            }
        }
    }

    /**
     * Builds the Dagger component with a module wrapping this view; it supplies the presenter used
     * for signing.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerProjectComponent
                .builder()
                .appComponent(appComponent)
                .cooperationProjectDetailModule(CooperationProjectDetailModule(this))
                .build()
                .inject(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Created before any click listener is set, because the download callbacks reference it.
        handler = ActivityHandler(this)
        val bundle = intent.extras

        setTitle("项目合作协议")
        downloadFlag = bundle.getString("BUNDLE_3") ?: downloadFlag

        // Download mode hides the sign-button area ll_show and shows the download icon; otherwise
        // the reverse.
        when (downloadFlag == "yes") {
            true -> {
                downUrl = intent.getStringExtra("DOWNLOAD_URL")
                ll_show.visibility = View.GONE
                iv_download.visibility = View.VISIBLE
            }
            false -> {
                ll_show.visibility = View.VISIBLE
                iv_download.visibility = View.GONE
            }
        }

        url = bundle.getString("sign_url")
        projectId = bundle.getString("project_id")

        window.addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)

        // Signs directly without a dialog, so dialog stays null and showSignResult skips the
        // dismiss.
        btn_agree.setOnClickListener {
            presenter?.signContract(projectId)
        }
        // This button does not cancel outright; it opens a dialog that offers to sign or to leave.
        btn_consider.setOnClickListener {
            showSignConfirmDialog()
        }
        initWebView()

        iv_download.setOnClickListener {
            if (downUrl.isEmpty()) {
                Toast.makeText(getOurActivity(), "文件不存在,无法下载", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // getDownloadFile maps the URL to a local file under "pdf" and "Cooperation". If that
            // file already exists, it is reused with no new download.
            val file = FileDownloader.getInstance().getDownloadFile(downUrl, getOurActivity(), "pdf", "Cooperation")

            if (file.exists()) {
                showDownloadDialog(file)
            } else {
                // Shows loading, creates the file and downloads into it. Success posts message 2
                // with the file and failure posts message 1, each after hiding the loading dialog;
                // progress is ignored.
                showLoading()
                FileDownloader.getInstance().createFile(file.path)
                FileDownloader.getInstance().download(downUrl, file, object : FileDownloader.DownloadListener {
                    override fun onSuccess() {
                        hideLoading()
                        val msg = Message()
                        msg.what = 2
                        msg.obj = file
                        handler.sendMessage(msg)
                    }

                    override fun onFailure() {
                        hideLoading()
                        handler.sendEmptyMessage(1)
                    }

                    override fun onProgress(per: Int) {
                    }
                })
            }
        }

        // project_id, type and token are appended to the base address. For example, base S with id
        // 7 loads S?project_id=7&type=T&token=K.
        val token = CompanyApplication.instance.token
        val type = CompanyApplication.instance.type
        webView.loadUrl("$url?project_id=$projectId&type=$type&token=$token")
    }

    /**
     * Shows where the file was saved. "Share" sends it as application/pdf through the system
     * chooser; the other button only closes the dialog.
     */
    private fun showDownloadDialog(file: File) {
        AlertDialog.Builder(getOurActivity())
                .setTitle("文件已下载至：")
                .setMessage(file.absolutePath)
                .setPositiveButton("去分享", object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        val share = Intent()
                        share.action = Intent.ACTION_SEND
                        // 设置分享类型是文件
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // From Android N, file URIs passed to other apps throw, so a
                            // FileProvider content URI is used with read permission granted. The
                            // authority packageName + ".fileprovider" must match the app's
                            // declared provider.
                            val authority = getOurActivity().packageName + ".fileprovider"
                            val contentUri = FileProvider.getUriForFile(getOurActivity(), authority, file)
                            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            share.putExtra(Intent.EXTRA_STREAM, contentUri)
                        } else {
                            // Before N, the plain file URI can be shared directly.
                            share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file))
                        }
                        // 设置分享文件的类型
                        share.type = "application/pdf"
                        // 调用分享面板
                        val chooser = Intent.createChooser(share, "文件分享")
                        startActivity(chooser)
                    }
                })
                .setNegativeButton("我知道了", null)
                .create()
                .show()
    }

    private fun initWebView() {
        val webSettings = webView.settings
        // Page settings: JavaScript and DOM storage on, wide viewport with overview fit, and zoom
        // disabled even though built-in controls are set.
        webSettings.allowFileAccess = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webSettings.setSupportZoom(false)
        webSettings.builtInZoomControls = true
        webSettings.useWideViewPort = true
        webSettings.setSupportMultipleWindows(false)
        webSettings.loadWithOverviewMode = true
        webSettings.setAppCacheEnabled(true)
        webSettings.domStorageEnabled = true
        webSettings.javaScriptEnabled = true
        webSettings.setGeolocationEnabled(true)
        // An unbounded app cache size, with cache, database and geolocation data stored in private
        // app directories from getDir.
        webSettings.setAppCacheMaxSize(java.lang.Long.MAX_VALUE)
        val appCachePath = this.getDir("appcache", Context.MODE_PRIVATE).path
        webSettings.setAppCachePath(appCachePath)
        val databasePath = this.getDir("databases", Context.MODE_PRIVATE).path
        webSettings.setDatabasePath(databasePath)
        val dir = this.getDir("geolocation", Context.MODE_PRIVATE).path
        webSettings.setGeolocationDatabasePath(dir)
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND)

        // Setting a client keeps link navigation inside this web view instead of passing it to an
        // external browser.
        webView.webViewClient = DetailWebViewClient()

        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, progress: Int) {
                // The callback can outlive the view binding, so a null progress bar is skipped.
                if (pb_web_progress == null) return
                // At 100 the bar hides; any lower value re-shows it if hidden and updates its
                // position.
                if (progress == 100) {
                    pb_web_progress.visibility = View.GONE
                } else {
                    if (pb_web_progress.visibility == View.GONE)
                        pb_web_progress.visibility = View.VISIBLE
                    pb_web_progress.progress = progress
                }
                super.onProgressChanged(view, progress)
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // never allow mixed content
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW)
        }

    }

    /**
     * Adds no overrides; the base client's default loading behaviour is all that is used.
     */
    class DetailWebViewClient : WebViewClient()


    /**
     * The dialog is kept in the field so a later sign result can dismiss it.
     */
    private fun showSignConfirmDialog() {
        dialog = AlertDialog.Builder(getOurActivity())
                .setMessage("未完成签约机构下经纪人不能报备客户到该项目，确认不签约？")
                .setPositiveButton("同意签约", object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        // Signing from here also ends in showSignResult, which closes this dialog
                        // and the screen.
                        presenter?.signContract(projectId)
                    }
                })
                .setNegativeButton("暂不签约", object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        // Declining closes the dialog and the activity without calling the
                        // presenter.
                        dialog.dismiss()
                        killMyself()
                    }
                })
                .create()
        dialog!!.show()
    }

    /**
     * The view-contract methods below delegate to helpers in BaseActivity and ArmsUtils.
     */
    override fun showLoading() {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    override fun showMessage(message: String) {
        ArmsUtils.makeText(getOurActivity(), message)
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {
        finish()
    }

    /**
     * Reuses the orgadmin_menu_message menu and renames its menu_all_read item. The !! requires
     * that item to exist in that resource.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.orgadmin_menu_message, menu)

        val item = menu.findItem(R.id.menu_all_read)!!
        item.title = "项目详情"
        return true
    }

    /**
     * The renamed item opens ProjectDetailActivity with the project id under "BUNDLE_1". The
     * superclass result is still returned.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.menu_all_read -> {
                val intent = Intent(getOurActivity(), ProjectDetailActivity::class.java)
                intent.putExtra("BUNDLE_1", projectId)
                startActivity(intent)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Returns the layout the base class inflates; the synthetic view references used in initData
     * come from this layout.
     */
    override fun initView(savedInstanceState: Bundle?) = R.layout.activity_cooperation_project_detail
}
