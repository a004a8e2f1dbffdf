/*
 * Supplies the shared screen setup for the app's activities, built on the MVP framework's
 * IActivity and IView contracts. onCreate runs a fixed sequence through the subclass hooks, and
 * onDestroy undoes the ButterKnife binding and releases the presenter. Each activity also lazily
 * owns a per-activity cache, a lifecycle event subject and one reusable loading dialog.
 * showLoading and hideLoading route to that dialog, and onPause dismisses it.
 */
package com.meltevik.company.mvp.ui

import android.os.Build
import android.os.Bundle
import android.content.Context
import android.util.AttributeSet
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import butterknife.ButterKnife
import butterknife.Unbinder

import com.meltevik.company.CompanyApplication
import com.meltevik.company.R
import com.meltevik.company.app.util.ApiSigner
import com.meltevik.company.app.util.StatusBarHelper
import com.meltevik.company.mvp.ui.widget.LoadingDialog2
import com.jess.arms.base.delegate.IActivity
import com.jess.arms.integration.cache.Cache
import com.jess.arms.integration.cache.CacheType
import com.jess.arms.integration.lifecycle.ActivityLifecycleable
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.ThirdViewUtil
import com.trello.rxlifecycle2.android.ActivityEvent

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

/**
 * Base screen: picks a theme, inflates and binds the layout from initView(), styles the status bar,
 * then hands off to initData().
 */
abstract class BaseActivity<P : IPresenter> : AppCompatActivity(), ActivityLifecycleable, IActivity, IView {

    /**
     * Simple name of the runtime subclass, so each screen logs under its own name.
     */
    protected val TAG = javaClass.simpleName

    /**
     * The JVM getter is renamed so that the explicit getOurActivity below does not clash with it.
     * Reading the property before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    @get:JvmName("ourActivity")
    lateinit var ourActivity: AppCompatActivity
    private var cache: Cache<String, Any>? = null
    private var unbinder: Unbinder? = null

    /**
     * Created on the first showLoadingDialog call and reused by every later call.
     */
    private var loadingDialog: LoadingDialog2? = null

    /**
     * Subclasses assign it; onDestroy calls its onDestroy and then clears it.
     */
    @JvmField
    protected var presenter: P? = null

    @Synchronized
    override fun provideCache(): Cache<String, Any> {
        if (cache == null) {
            cache = ArmsUtils.obtainAppComponentFromContext(this).cacheFactory().build(CacheType.ACTIVITY_CACHE) as Cache<String, Any>
        }
        return cache!!
    }

    override fun provideLifecycleSubject(): Subject<ActivityEvent> {
        return lifecycleSubject
    }

    /**
     * A BehaviorSubject hands each new subscriber the most recent lifecycle event as well as all
     * later ones.
     */
    private val lifecycleSubject = BehaviorSubject.create<ActivityEvent>()

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        //先交给框架转换视图，未转换时由父类创建
        val view = ThirdViewUtil.convertAutoView(name, context, attrs)
        return view ?: super.onCreateView(name, context, attrs)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme has to be set before super.onCreate so the window is created with it.
        if (ApiSigner.hasNavigationBar(CompanyApplication.instance)) { //根据虚拟按键的显示还隐藏来切换沉浸式效果
            setTheme(R.style.ImgTranslucentBottomTheme)
        } else {
            setTheme(R.style.ImgTranslucentTheme)
        }

        super.onCreate(savedInstanceState)

        try {
            // When initView() returns 0, nothing is inflated or bound and unbinder stays null. Exceptions
            // thrown while inflating are printed and the screen keeps going.
            val layoutResID = initView(savedInstanceState)
            //如果返回0,则不会调用setContentView(),当然也不会 Bind ButterKnife
            if (layoutResID != 0) {
                setContentView(layoutResID)
                //绑定到butterknife
                unbinder = ButterKnife.bind(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Assigned after setContentView, so any code that initView() runs must not read ourActivity yet.
        ourActivity = this
        // Example: API 19 or 20 gets transparent_abs, while every other level, including 21 and
        // up, gets white.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            StatusBarHelper.setStatusBarColor(ourActivity, R.color.transparent_abs)//修改状态栏颜色
        } else {
            StatusBarHelper.setStatusBarColor(ourActivity, R.color.white)//修改状态栏颜色
        }
        StatusBarHelper.setStatusBarDarkMode(ourActivity, true) //状态栏字体设置为深色
        // initData() runs last, once the layout, the bindings and the status bar are all in place.
        initData(savedInstanceState)
    }

    /**
     * Requires the current layout to contain both tbToolbar and tvTitle; if either is missing,
     * casting the null view throws. The text goes into tvTitle and the action bar's own title is
     * blanked, so the title is not drawn twice.
     */
    fun setTitle(title: String) {
        val tbToolbar = ourActivity.findViewById<View>(R.id.tbToolbar) as Toolbar
        val tvTitle = ourActivity.findViewById<View>(R.id.tvTitle) as TextView
        tvTitle.text = title
        setSupportActionBar(tbToolbar)
        tbToolbar.setNavigationIcon(R.mipmap.ic_back_blank)
        supportActionBar!!.title = ""
    }

    /**
     * Both methods opt every subclass in, and a subclass overrides one to opt out.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    override fun useFragment(): Boolean {
        return true
    }

    /**
     * The toolbar's back arrow arrives as android.R.id.home and closes the screen; the item is
     * still passed on to super.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // unbinder stays null when initView returned 0, and Unbinder.EMPTY has nothing to unbind,
        // so both are skipped.
        if (unbinder != null && unbinder !== Unbinder.EMPTY) unbinder!!.unbind()
        unbinder = null

        presenter?.onDestroy()

        // Cleared so the destroyed activity keeps no reference to the presenter.
        presenter = null
    }

    fun getOurActivity(): AppCompatActivity = ourActivity

    open fun getViewById(id: Int): View? = findViewById(id)

    override fun showLoading() = showLoadingDialog()

    override fun hideLoading() = hideLoadingDialog()

    /**
     * The dialog cannot be cancelled by the user, so it stays until hideLoadingDialog or onPause
     * removes it.
     */
    fun showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog2(ourActivity, R.style.Theme_dkt_loading);
            loadingDialog?.setCancelable(false);
        }
        loadingDialog?.show();
    }

    fun hideLoadingDialog() {
        // When the activity is finishing, the dialog is left for onPause to dismiss.
        if (!ourActivity.isFinishing) {
            loadingDialog?.cancel();
        }
    }

    override fun onPause() {
        super.onPause()
        // Dismissed on every pause, so a dialog shown before leaving is gone on return; a later
        // showLoadingDialog shows the same instance again.
        loadingDialog?.dismiss()
    }
}
