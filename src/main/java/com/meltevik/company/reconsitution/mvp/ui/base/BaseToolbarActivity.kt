/*
 * Base toolbar activity. onCreate sets the activity_multiple frame as the content view, then
 * inflates the layout id returned by initView into the frame's status view. It also styles the
 * status bar and calls initData last. It offers toolbar title setup, a reusable loading dialog and
 * a cached findViewById. On destroy it tears down the presenter and disposables and clears
 * InputMethodManager fields that still point at views of this activity.
 */
package com.meltevik.company.reconsitution.mvp.ui.base

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.classic.common.MultipleStatusView
import com.meltevik.company.R
import com.meltevik.company.app.adjustForStatusBar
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
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import java.lang.reflect.Field

abstract class BaseToolbarActivity<P : IPresenter> : AppCompatActivity(), ActivityLifecycleable, IActivity, IView {
    private var cacheValue: Cache<String, Any>? = null
    @get:JvmName("ourActivity")
    lateinit var ourActivity: AppCompatActivity

    @Synchronized
    override fun provideCache(): Cache<String, Any> {
        if (cacheValue == null) {
            // Created lazily once per activity as an activity-scoped cache; synchronized, so
            // concurrent first calls build only one.
            cacheValue = ArmsUtils.obtainAppComponentFromContext(this).cacheFactory().build(CacheType.ACTIVITY_CACHE) as Cache<String, Any>
        }
        return cacheValue as Cache<String, Any>
    }

    private var loadingDialog: LoadingDialog2? = null
    @JvmField
    protected var presenter: P? = null
    private var viewCache: HashMap<Int, View?>? = null
    private var disposables: CompositeDisposable? = null
    private val TAG = javaClass.simpleName
    private val lifecycleSubject = BehaviorSubject.create<ActivityEvent>()
    override fun provideLifecycleSubject(): Subject<ActivityEvent> {
        return lifecycleSubject
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        // Uses the replacement view from ThirdViewUtil when it returns one, and otherwise falls
        // back to the default inflation.
        return ThirdViewUtil.convertAutoView(name, context, attrs) ?: super.onCreateView(name, context, attrs)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.disposables = CompositeDisposable()
        // Any exception while building the layout is printed and swallowed, so onCreate still goes
        // on to initData even without a content layout.
        try {
            setContentView(R.layout.activity_multiple)
            val layoutResID = initView(savedInstanceState)
            // An initView result of 0 means no content layout is added.
            if (layoutResID != 0) {
                val view = LayoutInflater.from(this).inflate(layoutResID, null, false)
                getMultipleStatusView().addView(view, RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Set only after initView, so reading ourActivity inside initView throws an
        // uninitialized-property error.
        ourActivity = this
        StatusBarHelper.setStatusBarColor(this, R.color.white)
        StatusBarHelper.setStatusBarDarkMode(this, true)
        initData(savedInstanceState)
    }

    fun setTitle(title: String) {
        // The layout is expected to contain ll_toolbar, tv_toolbar_title and tool_bar; a missing
        // one makes these casts fail.
        val toolbar = this.findCachedView(R.id.ll_toolbar) as LinearLayout
        toolbar.adjustForStatusBar(this)
        val textTitle = this.findCachedView(R.id.tv_toolbar_title) as TextView
        textTitle.text = title
        setSupportActionBar((this.findCachedView(R.id.tool_bar) as Toolbar)!!)
        (this.findCachedView(R.id.tool_bar) as Toolbar)!!.setNavigationIcon(R.mipmap.ic_back_blank)
        val actionBar = supportActionBar
        if (actionBar != null) {
            // The action bar title is blanked so that only the custom TextView shows the title.
            actionBar.setTitle("")
        }
    }

    fun getMultipleStatusView() = this.findCachedView(R.id.multiple_status_view) as MultipleStatusView

    val toolbarDivider: View get() = this.findCachedView(R.id.vToolbarDivider)!!

    fun getOurActivity(): AppCompatActivity = ourActivity

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        val id = item?.itemId
        // The toolbar's navigation (home) button closes the activity; the event is still passed to
        // super.
        if (id == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // The presenter is destroyed, then disposables are cleared, then InputMethodManager
        // references are released, all after the framework teardown.
        super.onDestroy()
        presenter?.onDestroy()
        this.presenter = null
        clearDisposables()
        fixInputMethodLeak(this)
    }

    override fun showLoading() = showLoadingDialog()

    override fun hideLoading() = dismissLoading()

    fun showLoadingDialog() {
        // Created once and then reused. It can be cancelled with Back but not by touching outside
        // it.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog2(ourActivity, R.style.Theme_dkt_loading)
            loadingDialog?.setCancelable(true)
            loadingDialog?.setCanceledOnTouchOutside(false)
        }
        loadingDialog?.show()
    }

    fun dismissLoading() {
        // Does nothing once the activity is finishing.
        if (!ourActivity.isFinishing) {
            loadingDialog?.cancel()
        }
    }


    override fun onPause() {
        super.onPause()
        // Any open dialog is closed whenever the activity pauses.
        loadingDialog?.dismiss()
    }

    override fun useFragment(): Boolean {
        return true
    }

    fun fixInputMethodLeak(context: Context?) {
        context ?: return
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) ?: return

        // InputMethodManager fields read by reflection; each is cleared when it holds a view of
        // this context.
        val arr = arrayOf("mCurRootView", "mServedView", "mNextServedView")
        var f: Field?
        var obj_get: Any?
        for (i in arr.indices) {
            val param = arr[i]
            try {
                // A field that is missing or unreadable raises an exception, which is ignored, and
                // the loop moves on to the next name.
                f = inputMethodManager.javaClass.getDeclaredField(param)
                if (!f.isAccessible) {
                    f.isAccessible = true
                }

                obj_get = f.get(inputMethodManager)
                if (obj_get != null && obj_get is View) {
                    val v_get = obj_get
                    if (v_get.context == context) {
                        f.set(inputMethodManager, null)
                    } else {
                        // Stops at the first field whose view belongs to another context, so later
                        // fields are not checked.
                        break
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    private fun clearDisposables() {
        // clear() disposes the contained subscriptions but keeps the container usable.
        this.disposables?.clear()
    }


    open fun findCachedView(i: Int): View? {
        if (viewCache == null) viewCache = HashMap()
        var view = viewCache!![i]
        if (view == null) {
            // A view that is not found is cached as null and looked up again on the next call.
            view = findViewById(i)
            viewCache!![i] = view
        }
        return view
    }

    override fun useEventBus(): Boolean {
        return true
    }
}
