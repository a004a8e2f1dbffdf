/*
 * Runs a pull-to-refresh, paged list screen on a fixed layout. onCreate lets the subclass build
 * its views in initViews, then initData attaches refresh and load-more listeners. Each listener
 * sets the mode flags and page number and then calls onUiReady. The subclass is expected to pass
 * the results to setData, which replaces or appends the adapter contents, decides whether more
 * pages remain, clears the flags and closes the indicators. A subclass must call attachAdapter
 * before setData for data to show, because the adapter field starts null.
 */
package com.meltevik.company.reconsitution.mvp.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.classic.common.MultipleStatusView
import com.meltevik.company.R
import com.meltevik.company.app.adjustForStatusBar
import com.meltevik.company.app.util.StatusBarHelper
import com.meltevik.company.mvp.ui.UiCallback
import com.meltevik.company.mvp.ui.adapter.BaseListAdapter
import com.meltevik.company.mvp.ui.widget.LoadingDialog2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jess.arms.base.delegate.IActivity
import com.jess.arms.integration.cache.Cache
import com.jess.arms.integration.cache.CacheType
import com.jess.arms.integration.lifecycle.ActivityLifecycleable
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import com.jess.arms.utils.ArmsUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.trello.rxlifecycle2.android.ActivityEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import java.lang.reflect.Field

abstract class BaseListActivity<MODEL, P : IPresenter> : AppCompatActivity(), UiCallback, ActivityLifecycleable, IActivity, IView {
    override fun useEventBus(): Boolean {
        return true
    }

    override fun useFragment(): Boolean {
        return true
    }

    @JvmField
    protected var presenter: P? = null
    @get:JvmName("ourActivity")
    lateinit var ourActivity: AppCompatActivity
    private var loadingDialog: LoadingDialog2? = null
    private var cache: Cache<String, Any>? = null
    private var disposables: CompositeDisposable? = null
    private val TAG = javaClass.simpleName
    /**
     * Holds the latest ActivityEvent for whoever subscribes through provideLifecycleSubject.
     */
    private val lifecycleSubject = BehaviorSubject.create<ActivityEvent>()

    /**
     * Builds the activity-scoped cache on first use and returns the same instance afterwards; the
     * synchronized call keeps two concurrent first calls from building two caches.
     */
    @Synchronized
    override fun provideCache(): Cache<String, Any> {
        if (cache == null) {
            cache = ArmsUtils.obtainAppComponentFromContext(this).cacheFactory().build(CacheType.ACTIVITY_CACHE) as Cache<String, Any>
        }
        return cache as Cache<String, Any>
    }

    override fun provideLifecycleSubject(): Subject<ActivityEvent> {
        return lifecycleSubject
    }

    /**
     * Starts true, so a setData call before any listener has fired is treated as a full replace
     * rather than an append.
     */
    var isRefreshing = true
    var isLoadingMore = false
    /**
     * One-based page number: a refresh resets it to 1 and each load-more increments it before
     * onUiReady runs.
     */
    var page = 1
    var adapter: BaseQuickAdapter<MODEL, BaseViewHolder>? = null
        private set
    // -1 while the total page count is unknown
    private var totalPages = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        disposables = CompositeDisposable()
        setContentView(R.layout.activity_pull_to_refresh)
        ourActivity = this
        StatusBarHelper.setStatusBarColor(this, R.color.white)
        StatusBarHelper.setStatusBarDarkMode(this, true)
        // Subclasses set up their views here, before the refresh listeners in initData are attached.
        initViews()

        initData(savedInstanceState)
    }


    abstract fun initViews()

    /**
     * Only works with a layout that has the tool_bar, ll_toolbar and tv_toolbar_title views. The
     * action bar's own title is blanked so only the custom TextView shows, and the navigation
     * icon's tap arrives as android.R.id.home below.
     */
    fun setTitle(title: String) {
        val toolbar = findViewById<Toolbar>(R.id.tool_bar)
        findViewById<LinearLayout>(R.id.ll_toolbar).adjustForStatusBar(this)
        val toolbarTitle = findViewById<TextView>(R.id.tv_toolbar_title)
        toolbarTitle.text = title
        setSupportActionBar(toolbar)
        toolbar.setNavigationIcon(R.mipmap.ic_back_blank)
        supportActionBar?.title = ""
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is told to tear down and then dropped, so later presenter?.calls on this
        // activity do nothing.
        presenter?.onDestroy()
        presenter = null
        clearDisposables()
        fixInputMethodLeak(this)
    }

    fun getOurActivity(): AppCompatActivity = ourActivity

    override fun showLoading() = showLoadingDialog()

    override fun hideLoading() = hideLoadingDialog()

    fun showLoadingDialog() {
        // The dialog is created once and reused. It can be cancelled with back but not by touching
        // outside it.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog2(ourActivity, R.style.Theme_dkt_loading).apply {
                setCancelable(true)
                setCanceledOnTouchOutside(false)
            }
        }

        loadingDialog?.show()
    }

    fun hideLoadingDialog() {
        // Skips cancelling while the activity is finishing.
        if (!ourActivity.isFinishing)
            loadingDialog?.cancel()
    }

    override fun onPause() {
        super.onPause()
        // Dismisses any showing dialog when the activity leaves the foreground; the next
        // showLoadingDialog shows the same instance again.
        loadingDialog?.dismiss()
    }


    fun createEmptyView(info: String, iconRes: Int): View {
        // Inflated with a null parent, so the root's XML layout parameters are not applied at
        // inflation time.
        return LayoutInflater.from(ourActivity).inflate(R.layout.layout_recycler_empty_view, null).apply {
            val tvEmptyView = findViewById<TextView>(R.id.tv_empty_no_data)
            val ivEmptyView = findViewById<ImageView>(R.id.iv_empty_no_data)
            tvEmptyView.text = info
            ivEmptyView.setImageResource(iconRes)

        }
    }


    /**
     * Uses reflection to read private View fields of the InputMethodManager. Each field whose View
     * belongs to this context is nulled so the manager stops referencing the destroyed activity.
     * The loop stops at the first View from another context. Any reflection exception, such as a
     * field missing on this platform version, is swallowed and the next name is tried.
     */
    private fun fixInputMethodLeak(context: Context?) {
        context ?: return
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE)
        imm ?: return
        val arr = arrayOf("mCurRootView", "mServedView", "mNextServedView")
        var f: Field
        var obj_get: Any?
        for (param in arr) {
            try {
                f = imm.javaClass.getDeclaredField(param)
                if (!f.isAccessible) {
                    f.isAccessible = true
                }
                obj_get = f.get(imm)
                if (obj_get != null && obj_get is View) {
                    if (obj_get.context == context) {
                        f.set(imm, null)
                    } else {
                        break
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    private fun clearDisposables() {
        disposables?.clear()
    }


    override fun initData(savedInstanceState: Bundle?) {
        findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(ourActivity)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        // A refresh scrolls to the top, switches to replace mode and restarts at page 1 before
        // handing control to onUiReady.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshlayout: RefreshLayout) {
                findViewById<RecyclerView>(R.id.recycler).scrollToPosition(0)
                isRefreshing = true
                isLoadingMore = false
                page = 1
                onUiReady()
            }
        })
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener(object : OnLoadMoreListener {

            override fun onLoadMore(refreshlayout: RefreshLayout) {
                isLoadingMore = true
                isRefreshing = false
                // Incremented before the request is made: after page 1 has loaded, the first
                // load-more asks for page 2.
                page += 1
                onUiReady()
            }
        })
    }


    fun attachAdapter(adapter: BaseListAdapter<MODEL>) {
        this.adapter = adapter
        bindAdapter()
    }

    fun attachAdapter(adapter: BaseListAdapter<MODEL>, emptyInfo: String, iconRes: Int) {
        this.adapter = adapter
        this.adapter?.setEmptyView(createEmptyView(emptyInfo, iconRes))
        bindAdapter()
    }

    fun attachAdapter(adapter: BaseListAdapter<MODEL>, emptyInfo: String, iconRes: Int, pageSize: Int, total: Int) {
        // Rounds up so a partial last page counts. For example, total 45 with pageSize 20 gives
        // ceil(2.25) = 3 pages.
        totalPages = Math.ceil(total / pageSize.toDouble()).toInt()
        this.adapter = adapter
        this.adapter?.setEmptyView(createEmptyView(emptyInfo, iconRes))
        bindAdapter()
    }

    private fun bindAdapter() {
        val recycler = findViewById<RecyclerView>(R.id.recycler)
        recycler.adapter = adapter
    }

    /**
     * Replaces the list on refresh and appends on load-more. If neither flag is set, the data is
     * ignored, but the indicators are still closed. The flags are cleared at the end, so a second
     * call without a new listener event drops its data.
     */
    fun setData(modelList: List<MODEL>) {
        if (isRefreshing) {
            adapter?.setNewData(modelList)
        } else if (isLoadingMore) {
            // With the total unknown, an empty page is the only sign that the end has been
            // reached. With a known total, reaching the last page ends loading; for example, page
            // 3 of totalPages 3 disables further load-more.
            if (totalPages == -1) {
                if (modelList.isEmpty())
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMoreWithNoMoreData()//将不会再次触发加载更多事件
            } else {
                if (page >= totalPages) {
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMoreWithNoMoreData()//将不会再次触发加载更多事件

                }
            }

            adapter?.addData(modelList)
        }
        finishRefreshing()
        isRefreshing = false
        isLoadingMore = false
    }

    fun finishRefreshing() {
        // Both indicators are finished whichever one was active. The refresh animation closes
        // after a 500 ms delay.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh(500)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
        hideLoadingDialog()
    }

    /**
     * These getters run findViewById on every access rather than caching the view.
     */
    val recyclerView: RecyclerView get() = findViewById<RecyclerView>(R.id.recycler)

    val statusView get() = findViewById<MultipleStatusView>(R.id.swipeStatusView)

    val refreshLayout get() = findViewById<SmartRefreshLayout>(R.id.refreshLayout)

    val bottomTextView get() = findViewById<TextView>(R.id.tvBaseBottom)

    val toolbarDivider get() = findViewById<View>(R.id.vToolbarDivider)
}
