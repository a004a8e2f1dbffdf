/*
 * Shows one web page, from the URL in the launching intent, inside an X5WebView that is added by
 * code into a FrameLayout from the activity's layout. initData reads the intent extras, switches
 * to landscape for one fixed title, configures the web settings, attaches the clients and then
 * loads the page. The chrome client drives a progress bar that it looks up through getViewById,
 * which keeps found views in a map it creates on first use. The layout returned by initView must
 * contain the webView container. The progress bar in that layout is optional.
 */
package com.meltevik.company.mvp.ui.activity

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Toast
import com.meltevik.company.R
import com.meltevik.company.mvp.ui.BaseActivity
import com.meltevik.company.mvp.ui.widget.X5WebView
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import java.lang.reflect.InvocationTargetException
import java.util.HashMap

class WebActivity : BaseActivity<IPresenter>() {
    private var url: String? = null
    /**
     * Created lazily in getViewById. It maps a view id to the view found for it, so repeated
     * progress updates skip findViewById.
     */
    private var viewCache: HashMap<Int, View>? = null

    override fun initData(bundle: Bundle?) {
        val title = intent.getStringExtra("WEB_TITLE")
        //请求横屏或竖屏
        if (TextUtils.equals("佣金方案", title)) {
            // Android 8.0 上先取消窗口半透明，再设置方向
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {

                // Each reflection failure is caught and printed, so the landscape request below
                // still runs when the hidden method is missing or throws.
                try {
                    val getActivityOptions = Activity::class.java
                            .getDeclaredMethod("convertFromTranslucent")
                    getActivityOptions.isAccessible = true
                    getActivityOptions.invoke(ourActivity)
                } catch (ignored: NoSuchMethodException) {
                    ignored.printStackTrace()
                } catch (ignored: IllegalAccessException) {
                    ignored.printStackTrace()
                } catch (ignored: InvocationTargetException) {
                    ignored.printStackTrace()
                }
            }

            // 横屏展示
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
        setTitle(title ?: "")
        mWebView = X5WebView(this, null)
        // The !! throws if the layout has no view with this id, so the activity fails before any
        // page loads.
        val mContentWebView = (getViewById(R.id.webView) as FrameLayout?)!!
        mContentWebView.addView(mWebView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        msgId = intent.getStringExtra("msgId")

        shareImg = intent.getStringExtra("SHARE_IMG")
        shareTitle = intent.getStringExtra("SHARE_TITLE")
        shareDesc = intent.getStringExtra("SHARE_DESC")

        val webSettings = mWebView?.settings!!

        //支持浏览器access file权限
        webSettings.allowFileAccess = true
        //自适应屏幕
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS

        webSettings.setSupportZoom(false)
        // 设置出现缩放工具
        webSettings.builtInZoomControls = true

        webSettings.useWideViewPort = true
        webSettings.setSupportMultipleWindows(false)

        webSettings.loadWithOverviewMode = true

        //设置可以保存缓存
        webSettings.setAppCacheEnabled(true)
        webSettings.domStorageEnabled = true

        webSettings.javaScriptEnabled = true
        webSettings.setGeolocationEnabled(true)
        // Long.MAX_VALUE sets no practical size limit on the app cache.
        webSettings.setAppCacheMaxSize(java.lang.Long.MAX_VALUE)
        //构建缓存的路径
        val appCaches = getDir("appcache", MODE_PRIVATE)
        val appCachePath = appCaches.path
        webSettings.setAppCachePath(appCachePath)

        // 缓存存储设置
        val databases = getDir("databases", MODE_PRIVATE)
        val databasePath = databases.path
        webSettings.setDatabasePath(databasePath)

        val geolocation = getDir("geolocation", MODE_PRIVATE)
        val geoPath = geolocation.path
        webSettings.setGeolocationDatabasePath(geoPath)

        //插件
        webSettings.pluginState = WebSettings.PluginState.ON_DEMAND
        //设置instance.WebViewClient
        mWebView?.setWebViewClient(DefaultWebViewClient())
        //设置instance.WebChromeClient
        mWebView?.setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(webView: WebView, newProgress: Int) {
                // Returning early lets pages load in layouts that have no progress bar.
                if (getViewById(R.id.pb_web_progress) == null) {
                    return
                }
                // At 100 the bar is hidden. Any lower value shows it again and sets its progress,
                // so a new navigation reporting 10 makes the bar visible at 10.
                if (newProgress == 100) {
                    (getViewById(R.id.pb_web_progress) as ProgressBar?)!!.visibility = View.GONE
                } else {
                    if ((getViewById(R.id.pb_web_progress) as ProgressBar?)!!.visibility === View.GONE) {
                        (getViewById(R.id.pb_web_progress) as ProgressBar?)!!.visibility = View.VISIBLE
                    }
                    (getViewById(R.id.pb_web_progress) as ProgressBar?)!!.progress = newProgress
                }
                super.onProgressChanged(webView, newProgress)
            }

        })
        // On API 21 and later, HTTPS pages may not load HTTP subresources. Older versions keep the
        // engine default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }

        // If the WEB_URL extra is missing, url stays null and that null is passed straight to
        // loadUrl.
        url = intent.getStringExtra("WEB_URL")
        mWebView?.loadUrl(url)
    }

    private var mWebView: X5WebView? = null
    private var msgId: String? = null
    private var shareImg: String? = null
    private var shareTitle: String? = null
    private var shareDesc: String? = null

    override fun getViewById(resId: Int): View? {

        if (viewCache == null) {
            viewCache = HashMap()
        }
        // A lookup that finds nothing stores null, which reads back as a miss, so absent views are
        // searched for again on every call.
        var mView: View? = viewCache!![resId]
        if (mView == null) {
            mView = findViewById<View>(resId)
            viewCache!![resId] = mView
        }
        return mView
    }

    /**
     * Adds no overrides, so navigation follows the base WebViewClient behavior.
     */
    class DefaultWebViewClient internal constructor() : WebViewClient()

    /**
     * Left empty, so nothing is injected into this activity.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {

    }

    override fun initView(bundle: Bundle?): Int {
        return R.layout.activity_web
    }

    override fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }



}
