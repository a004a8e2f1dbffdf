/*
 * Boots the app's shared services and keeps the logged-in session in shared preferences. The
 * Android framework calls attachBaseContext first, which creates the AppDelegate. onCreate then
 * forwards to that delegate, injects the save-device presenter and starts each SDK in turn. The
 * userModel, loginToken and jieSuanCityInfo properties read from or write to SharedPrefsUtils on
 * every access, using the static instance as context. That means they work only after onCreate has
 * assigned instance. registerPushTarget combines the stored user with the injected presenter to
 * register the device for push.
 */
package com.meltevik.company

import android.content.Context
import android.content.Intent
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.baidu.mapapi.SDKInitializer
import com.meltevik.company.di.component.DaggerAppComponent
import com.meltevik.company.di.provider.SaveDeviceModule
import com.meltevik.company.mvp.contract.DeviceTokenContract
import com.meltevik.company.mvp.model.entity.LoginToken
import com.meltevik.company.mvp.model.entity.UserModelEntity
import com.meltevik.company.mvp.presenter.SaveDevicePresenter
import com.meltevik.company.reconsitution.mvp.model.entity.JieSuanCityInfo
import com.meltevik.company.utils.PrefUtils
import com.meltevik.company.utils.SharedPrefsUtils
import com.jess.arms.base.App
import com.jess.arms.base.delegate.AppDelegate
import com.jess.arms.base.delegate.AppLifecycles
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.Preconditions
import com.meltevik.company.app.GlobalConfiguration
import com.orhanobut.logger.Logger
import com.rey.material.app.ThemeManager
import com.squareup.leakcanary.LeakCanary
import com.tencent.bugly.Bugly
import com.tencent.smtt.sdk.QbSdk
import com.dortefen.wbpush.Push
import com.dortefen.wmda.api.WMDA
import com.dortefen.wmda.api.WMDAConfig
import com.dortefen.wos.WosUploader
import me.jessyan.retrofiturlmanager.RetrofitUrlManager

class CompanyApplication : MultiDexApplication(), DeviceTokenContract.DeviceTokenView, App {
    /**
     * Created in attachBaseContext; onCreate, onTerminate and getAppComponent all go through it.
     */
    private var appDelegate: AppLifecycles? = null
    /**
     * Filled by the Dagger inject call in onCreate. Until then it is null, and
     * registerPushTarget's safe call does nothing.
     */
    @JvmField
    var savePresenter: SaveDevicePresenter? = null

    var userModel: UserModelEntity? = null
        get() {
            // Every read reloads from preferences, so the backing field only holds the result of
            // the last read. A write made elsewhere under the same key shows up on the next
            // access.
            field = SharedPrefsUtils.get("USER_INFO_ADMIN_16", instance, UserModelEntity::class.java)
            return field
        }
        set(userModel) {
            // The setter writes only to preferences and never to the field; the next get picks the
            // value back up.
            SharedPrefsUtils.put("USER_INFO_ADMIN_16", instance, userModel)
        }

    var loginToken: LoginToken? = null
        get() {
            // Re-read from preferences on each access, like userModel.
            field = SharedPrefsUtils.get("LOGIN_TOKEN", instance, LoginToken::class.java)
            return field
        }
        set(loginToken) {
            // Persisted only; the in-memory field is left as it was.
            SharedPrefsUtils.put("LOGIN_TOKEN", instance, loginToken)
        }

    var jieSuanCityInfo: JieSuanCityInfo? = null
        get() {
            // Loaded fresh from preferences on every read.
            field = SharedPrefsUtils.get("JIE_SUAN_CITY_INFO", instance, JieSuanCityInfo::class.java)
            return field
        }
        set(jieSuanCityInfo) {
            SharedPrefsUtils.put("JIE_SUAN_CITY_INFO", instance, jieSuanCityInfo)
        }

    val token: String
        get() {
            // Yields an empty string, never null, when there is no stored user, no old section or
            // no token.
            return userModel?.old?.token ?: ""
        }

    val type: String
        get() {
            // Falls back to an empty string in the same cases as token.
            return userModel?.old?.type ?: ""
        }

    override fun onCreate() {
        super.onCreate()
        MultiDex.install(this)
        LeakCanary.install(this)
        // attachBaseContext runs before onCreate and sets the delegate, so this branch normally
        // runs.
        if (appDelegate != null) {
            appDelegate!!.onCreate(this)
        }
        // Builds the component from the framework's AppComponent plus a SaveDeviceModule bound to
        // this application. inject then sets savePresenter.
        DaggerAppComponent.builder()
            .appModule(ArmsUtils.obtainAppComponentFromContext(this))
            .savePresenterModule(SaveDeviceModule(this))
            .build()
            .inject(this)

        QbSdk.setDownloadWithoutWifi(true)
        QbSdk.initX5Environment(this, null)
        // From here on the preference-backed properties and the companion accessors can be used.
        // Any read of instance before this line throws.
        instance = this
        // Requests tagged with this domain name are sent to the base URL that
        // GlobalConfiguration.serverUrl returns.
        RetrofitUrlManager.getInstance().putDomain("NEW_APP_DOMAIN_NAME", GlobalConfiguration.serverUrl("https://app.example/"))
        ThemeManager.init(this, 0, 0, null)
        PrefUtils.instance().flush()

        if ("https://app.example/" == "https://app.example/") {
            WosUploader.setApiHost(GlobalConfiguration.serverUrl("http://static.example"))
        } else {
            WosUploader.setApiHost("http://test.example")
        }

        // Starts Bugly crash reporting with debug off.
        Bugly.init(this, "YOUR_BUGLY_APP_ID", false)
        WosUploader.setLogEnabled(false)
        WosUploader.getInstance().init(this, false)
        // Analytics settings are collected in this config first and then handed to WMDA.init in
        // one call.
        val wmdaConfig = WMDAConfig()
        wmdaConfig.setContext(this)
        wmdaConfig.setAppID("YOUR_WMDA_APP_ID")
        wmdaConfig.setAppKey("YOUR_WMDA_APP_KEY")
        wmdaConfig.setDebug(false) // debug模式
        // 初始化埋点
        WMDA.init(wmdaConfig)
        // 初始化推送
        Push.init(this)
        Logger.init()
        // The Baidu map SDK is initialised last, once everything above has run.
        SDKInitializer.initialize(this@CompanyApplication);
    }

    /**
     * Sends the stored push target to the server through the presenter and caches it in PrefUtils.
     * This happens only when push_target is present and city_is_open is not 1. For example, a
     * city_is_open of 0 or null registers the device, while 1 skips both steps.
     */
    fun registerPushTarget() {
        val pushTarget = userModel?.old?.push_target
        if (pushTarget != null) {
            val cityIsOpen = userModel?.new?.city_is_open
            if(cityIsOpen == null || cityIsOpen != 1) {
                savePresenter?.saveDeviceToken(pushTarget)
                PrefUtils.instance().savePushTarget(pushTarget)
            }
        }
    }
    
    
    
    /**
     * The delegate is created only once, and base must be non-null, otherwise the !! throws.
     */
    override fun attachBaseContext(base: Context?) {//在Application onCreate前调用
        super.attachBaseContext(base)
        if (appDelegate == null) {
            appDelegate = AppDelegate(base!!)
        }
        appDelegate!!.attachBaseContext(base!!)
    }

    /**
     * These DeviceTokenView callbacks are left empty, so the presenter's messages, navigation and
     * loading signals have no visible effect.
     */
    override fun showMessage(message: String) {

    }

    override fun launchActivity(intent: Intent) {

    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun killMyself() {

    }

    /**
     * Passes termination on to the delegate if one was created.
     */
    override fun onTerminate() {
        super.onTerminate()
        if (appDelegate != null) {
            appDelegate!!.onTerminate(this)
        }
    }

    /**
     * Fails if the delegate is missing or does not implement App; otherwise returns the delegate's
     * component.
     */
    override fun getAppComponent(): AppComponent {
        Preconditions.checkNotNull(appDelegate!!, "%s cannot be null", AppDelegate::class.java.name)
        Preconditions.checkState(appDelegate is App, "%s must be implements %s", AppDelegate::class.java.name, App::class.java.name)
        return (appDelegate as App).appComponent
    }

    companion object {
        /**
         * Set only inside onCreate; Java callers reach it through the instance getter or
         * getInstance().
         */
        @get:JvmName("instance")
        lateinit var instance: CompanyApplication
            private set

        @JvmStatic
        fun getInstance(): CompanyApplication = instance
    }
}
